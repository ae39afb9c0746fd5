package simple

import app.ui.RefreshTokenViewModel

/** The subscription-introduction screen's view model. */
class SimpleViewModel : RefreshTokenViewModel()
