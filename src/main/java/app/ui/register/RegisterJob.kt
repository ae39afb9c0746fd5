/*
 * Registers an account with email and password through apiWithIP, saves the returned session
 * before emitting RegisterAccountSuccess, and passes any failure, including one from IP
 * resolution, to handleResult.
 */
package app.ui.register

import app.model.ApiResult
import app.ui.Event

internal suspend fun RegisterViewModel.registerJob(
    email: String,
    password: String
) {
    when (val result =
        userRepository.apiWithIP { ipInfo ->
            registerBlock(userRepository, email, password)(ipInfo)
        }) {
        is ApiResult.Success -> {
            val user = result.data
            userRepository.saveUser(user)
            state.value = Event(RegisterViewModel.RegisterState.RegisterAccountSuccess(user))
        }

        is ApiResult.Failure -> {
            handleResult(result)
        }
    }
}
