package app.splash

import app.data.repository.MapRepository
import app.data.repository.SubscriptionRepository
import app.data.repository.UserRepository
import app.settings.AppPreference
import app.settings.EncryptedPreference
import app.ui.Event
import app.ui.RefreshTokenViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The splash screen's view model. */
class LibraryStateStore(
    val appPreference: AppPreference,
    val encryptedPreference: EncryptedPreference,
    val userRepository: UserRepository,
    val mapRepository: MapRepository,
    val subscriptionRepository: SubscriptionRepository,
) : RefreshTokenViewModel() {
    /** Where the splash screen goes next; null until the first-run check decides. */
    val state = MutableStateFlow<Event<SplashState>?>(null)
}

/** The splash view model under the name the splash tasks give it. */
typealias SplashViewModel = LibraryStateStore
