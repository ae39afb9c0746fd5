/*
 * Signs in with a Google ID token through apiWithIP, caches the returned session with saveUser,
 * then emits RegisterAccountSuccess or CheckSubscription on state; failures, including IP
 * resolution failures, go to handleResult.
 */
package app.ui.register

import app.model.ApiResult
import app.ui.Event

internal suspend fun RegisterViewModel.loginWithGoogleJob(
    idToken: String
) {
    val result = userRepository.apiWithIP { ipInfo ->
        loginWithSocialBlock(userRepository, idToken)(ipInfo)
    }

    when (result) {
        is ApiResult.Success -> {
            val cachedUser = result.data
            userRepository.saveUser(cachedUser)

            // A null autoRenew counts as not renewing and leads to CheckSubscription.
            if (cachedUser.autoRenew == true) {
                state.value = Event(RegisterViewModel.RegisterState.RegisterAccountSuccess(cachedUser))
            } else {
                state.value = Event(RegisterViewModel.RegisterState.CheckSubscription(cachedUser))
            }
        }

        is ApiResult.Failure -> {
            handleResult(result)
        }
    }
}
