package app.forgotpassword

import app.data.repository.ForgotPasswordContinuation
import app.model.ApiResult
import app.ui.Event
import app.ui.RefreshTokenViewModel
import app.ui.login.emailError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/** Asks the API to mail a password-reset link to [email]; resetState says when it did. A refused email shows its message. */
class SendRequestLambda(
    private val viewModel: ForgotPasswordViewModel,
    private val email: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val error = emailError(email)
        if (error != null) {
            viewModel.uiState.value = Event(RefreshTokenViewModel.UiState.WithMessageResId(error))
            return
        }
        val users = viewModel.userRepository
        val result = users.apiWithIP { ForgotPasswordContinuation(users, email).invokeSuspend(it) as ApiResult<Any> }
        if (result is ApiResult.Success) {
            (viewModel.resetState as MutableStateFlow<Event<Boolean>>).value = Event(true)
        } else {
            viewModel.handleResult(result)
        }
    }
}
