package app.accountlimit

import app.accountlimitreached.ui.AccountLimitReachedViewModel
import app.data.repository.logout
import app.model.ApiResult
import app.ui.Event

suspend fun AccountLimitReachedViewModel.logoutCoroutine() {
    val user = userRepository.getCachedUser() ?: return


    val refreshToken = user.refreshToken


    val result = userRepository.logout(refreshToken)


    val sim = result is ApiResult.Success<*>
    if (sim) {
        userRepository.clearSession()
        logoutEvent.value = Event(true)
    }

    if (!sim) {
        handleResult(result)
    }

}
