package intro

import app.settings.AppPreference
import app.ui.RefreshTokenViewModel

/** The intro screen's view model: the intro marks itself skipped in [appPreference]. */
class BookmarkStore(val appPreference: AppPreference) : RefreshTokenViewModel()
