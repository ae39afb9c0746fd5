package license

import app.ui.RefreshTokenViewModel

/** The open-source licences screen's view model. */
class LicenseViewModel : RefreshTokenViewModel()
