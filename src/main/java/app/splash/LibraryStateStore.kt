package app.splash

import app.data.repository.MapRepository
import app.data.repository.SubscriptionRepository
import app.data.repository.UserRepository
import app.settings.AppPreference
import app.settings.EncryptedPreference
import app.ui.RefreshTokenViewModel

/** The splash screen's view model. */
class LibraryStateStore(
    val appPreference: AppPreference,
    val encryptedPreference: EncryptedPreference,
    val userRepository: UserRepository,
    val mapRepository: MapRepository,
    val subscriptionRepository: SubscriptionRepository,
) : RefreshTokenViewModel()
