package account

import kotlinx.coroutines.CoroutineScope

/** The account screen's sign-out, as a refresh block: ends the session on the API and clears it here. */
class LogoutCoroutine(private val viewModel: AccountViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.logout()
}
