package app.ui.register

import app.data.repository.UserRepository
import app.data.repository.loginWithSocial
import app.data.repository.register
import app.model.ApiResult
import app.model.IpInfo
import app.model.UserSession
import app.ui.Event
import app.ui.RefreshTokenViewModel
import app.ui.login.emailError
import com.zalmenex.client.android.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The API call that creates an account with [email] and [password] and signs this device in. */
fun registerBlock(repository: UserRepository, email: String, password: String): suspend (IpInfo) -> ApiResult<UserSession> =
    { ipInfo -> repository.register(ipInfo, email, password) }

/** The API call that signs this device in with a Google account's ID token (an account is made if none). */
fun loginWithSocialBlock(repository: UserRepository, idToken: String): suspend (IpInfo) -> ApiResult<UserSession> =
    { ipInfo -> repository.loginWithSocial(ipInfo, idToken) }

/** Creates the account once the form's fields pass; a refused field shows its message. */
fun RegisterViewModel.register(email: String, password: String, retypePassword: String) {
    val error = emailError(email) ?: when {
        password.isEmpty() -> R.string.msg_password_required
        password != retypePassword -> R.string.msg_password_not_match
        else -> null
    }
    if (error != null) {
        uiState.value = Event(RefreshTokenViewModel.UiState.WithMessageResId(error))
        return
    }
    val job: suspend CoroutineScope.() -> Unit = { registerJob(email, password) }
    requestRefresh(true, job as Function2<*, *, *>)
}

/** Signs up (or in) with the ID token of the Google account the picker answered with. */
fun RegisterViewModel.signUpWithGoogle(idToken: String) {
    val job: suspend CoroutineScope.() -> Unit = { loginWithGoogleJob(idToken) }
    requestRefresh(true, job as Function2<*, *, *>)
}

/** Has the API verify the device's Play purchase for the new account (RegisterPurchaseCollector's job). */
class VerifyPurchaseJob(
    private val viewModel: RegisterViewModel,
    private val productId: String,
    private val purchaseToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.verifyPurchaseJob(purchaseToken, productId)
}
