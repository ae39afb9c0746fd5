package account

import kotlinx.coroutines.CoroutineScope

/** Asks the API to send the verification e-mail again, as a refresh block of the account screen. */
class SendVerifyEmailCoroutine(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.sendVerifyEmail()
}
