package app.staticip

import app.model.ApiResult
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ServerListViewModel's first load: the static-IP servers. */
class LoadStaticServersAction(
    private val viewModel: ServerListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        loadingFlag.value = true
        val result = mapRepository.getStaticServers()
        loadingFlag.value = false
        if (result is ApiResult.Success) {
            servers.value = result.data
        } else {
            handleResult(result)
        }
    }
}
