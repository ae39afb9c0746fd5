package app.ui.login

import android.util.Patterns
import app.data.repository.LoginContinuation
import app.model.ApiResult
import app.model.UserSession
import app.ui.Event
import app.ui.RefreshTokenViewModel
import com.zalmenex.client.android.R
import kotlinx.coroutines.CoroutineScope

/** The message for an email the forms refuse (empty or not an address), else null. */
fun emailError(email: String): Int? = when {
    email.isEmpty() -> R.string.msg_email_required
    !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.msg_email_invalid
    else -> null
}

/** Signs in with [email] and [password] once the form's fields pass; a refused field shows its message. */
fun LoginViewModel.login(email: String, password: String) {
    val error = emailError(email) ?: if (password.isEmpty()) R.string.msg_password_required else null
    if (error != null) {
        uiState.value = Event(RefreshTokenViewModel.UiState.WithMessageResId(error))
        return
    }
    val job: suspend CoroutineScope.() -> Unit = { loginJob(email, password) }
    requestRefresh(true, job as Function2<*, *, *>)
}

/** Keeps the session of a right sign-in; a subscriber goes on, anyone else has the device's purchases checked. */
internal suspend fun LoginViewModel.loginJob(email: String, password: String) {
    val result = userRepository.apiWithIP { LoginContinuation(userRepository, email, password).invokeSuspend(it) }
    if (result is ApiResult.Success) {
        val user = result.data
        userRepository.saveUser(user)
        uiState2.value = Event(
            if (user.autoRenew == true) LoginViewModel.LoginEvent.LoginSuccess(user)
            else LoginViewModel.LoginEvent.CheckSubscription(user)
        )
    } else {
        handleResult(result)
    }
}

/** Has the API verify the device's Play purchase for the signed-in account, then lets the sign-in go on. */
class AccountRequest(
    private val viewModel: LoginViewModel,
    private val productId: String,
    private val purchaseToken: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val users = viewModel.userRepository
        val result = viewModel.subscriptionRepository.requestAccount(purchaseToken, productId) as ApiResult<UserSession>
        val user = users.getCachedUser() ?: return
        if (result is ApiResult.Success) {
            user.autoRenew = result.data.autoRenew
            user.tokenExpiry = result.data.tokenExpiry
            users.saveUser(user)
        }
        // A purchase the API refuses leaves the account unpaid: the sign-in goes on to the plans.
        viewModel.uiState2.value = Event(LoginViewModel.LoginEvent.LoginSuccess(user))
    }
}
