package account

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the signed-in user's sessions and account into the account screen (CheckLoginContinuation runs it). */
class GetUserCoroutine(
    private val viewModel: AccountViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.getUser(scope)
}
