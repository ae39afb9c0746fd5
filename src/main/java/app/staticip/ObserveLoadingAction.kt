package app.staticip

import app.ui.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Hands each change of ServerListViewModel's loading flag to its loading event. */
class ObserveLoadingAction(
    private val viewModel: ServerListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadingFlag.collect { viewModel.loading.value = Event(it) }
    }
}
