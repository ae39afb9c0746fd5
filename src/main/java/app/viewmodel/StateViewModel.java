/*
 * Declares no members, so all of its behavior comes from RefreshTokenViewModel.
 */
package app.viewmodel;

import app.ui.RefreshTokenViewModel;

public final class StateViewModel extends RefreshTokenViewModel {
}
