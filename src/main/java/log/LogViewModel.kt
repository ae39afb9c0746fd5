package log

import app.ui.RefreshTokenViewModel

/** Registered in the app module; no screen in the tree reads it yet. */
class LogViewModel : RefreshTokenViewModel()
