package protocol

import app.settings.AppPreference
import app.ui.RefreshTokenViewModel

/** Registered in the app module with the preferences; no screen in the tree names it apart from the protocol screen's own view model. */
class ProtocolViewModel(val appPreference: AppPreference) : RefreshTokenViewModel()
