package app.accountinfo

import app.data.repository.ChangePasswordCall
import app.data.repository.DeleteAccountContinuation
import app.data.repository.UserRepository
import app.model.ApiResult

/** Changes the password; an account without one (Google sign-in) sets one without [currentPassword]. */
internal suspend fun UserRepository.changePassword(currentPassword: String?, newPassword: String): ApiResult<Unit> =
    runOnDispatcher { ChangePasswordCall(this@changePassword, currentPassword.orEmpty(), newPassword).invoke() }

/** Deletes the signed-in account (the request carries this device's info, so it needs the caller's IP info). */
@Suppress("UNCHECKED_CAST")
internal suspend fun UserRepository.deleteAccount(): ApiResult<Any> =
    apiWithIP { DeleteAccountContinuation(this).invokeSuspend(it) as ApiResult<Any> }
