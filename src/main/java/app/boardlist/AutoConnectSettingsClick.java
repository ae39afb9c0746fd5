/*
 * Snackbar action callback that navigates the board list fragment to the auto-connect settings
 * destination.
 */
package app.boardlist;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import android.view.View;

import app.ui.BaseFragment;

import com.zalmenex.client.android.R;

import kotlin.jvm.functions.Function1;

public final class AutoConnectSettingsClick extends Lambda implements Function1 {
  public final BoardListFragment fragment;

  public AutoConnectSettingsClick(BoardListFragment boardListFragment) {
    super(1);
    this.fragment = boardListFragment;
  }

  @Override
  public final Object invoke(Object o) {
    // The clicked view is only null-checked and is not otherwise used.
    Intrinsics.checkNotNullParameter((View)o , "it");
    BoardListFragment heavyFragment = this.fragment;
    BaseFragment.Companion.navigate(heavyFragment, R.id.boardList_to_settings_auto_connect, null, null, null, true, true);
    return kotlin.Unit.INSTANCE;
  }
}
