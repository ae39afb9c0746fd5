package app.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The body of RefreshTokenViewModel.requestRefresh: runs the block as a job of the view model (see launchJob). */
class LoginAuth(
    private val showLoading: Boolean,
    private val viewModel: RefreshTokenViewModel,
    private val block: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        scope.launchJob(showLoading, viewModel, block as suspend CoroutineScope.() -> Unit)
}
