package app.accountlimit

import app.model.ApiResult
import app.ui.Event

suspend fun AccountLimitReachedViewModel.logoutCoroutine() {
    val user = userRepository.getCachedUser() ?: return


    val refreshToken = user.refreshToken


    val result = userRepository.logoutRemote(refreshToken)


    val sim = result is ApiResult.Success
    if (sim) {
        userRepository.clearSession()
        logoutEvent.value = Event(true)
    }

    if (!sim) {
        handleResult(result)
    }

}
