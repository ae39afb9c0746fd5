package changepassword

import app.ui.RefreshTokenViewModel

/** Registered in the app module; the change-password work itself is AccountInformationViewModel's. */
class ChangePasswordViewModel : RefreshTokenViewModel()
