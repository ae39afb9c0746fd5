package app.staticip

import app.data.repository.StaticServerStatsJob
import app.data.repository.UpdateStaticServersStatsJob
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
        // the servers' current load first, from the stats endpoint into the database
        val stats = StaticServerStatsJob(mapRepository)(scope)
        if (stats is ApiResult.Success) UpdateStaticServersStatsJob(mapRepository, stats.data.rows)(scope)
        val result = mapRepository.getStaticServers()
        loadingFlag.value = false
        if (result is ApiResult.Success) {
            servers.value = result.data
        } else {
            handleResult(result)
        }
    }
}
