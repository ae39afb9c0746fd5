package app.accountlimitreached.ui

import app.accountlimit.logoutCoroutine
import app.data.repository.UserRepository
import app.ui.Event
import app.ui.RefreshTokenViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The account-limit screen's model: this device signs out to free a session; logoutEvent says when it did. */
class AccountLimitReachedViewModel(val userRepository: UserRepository) : RefreshTokenViewModel() {
    val logoutEvent = MutableStateFlow(Event(false))

    suspend fun refreshAccountLimit() = logoutCoroutine()
}
