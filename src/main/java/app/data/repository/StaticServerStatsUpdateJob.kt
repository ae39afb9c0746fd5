/*
 * Fetches static server stats and maps them to an ApiResult. On success it copies each fetched
 * server's score into the currentLoad of the matching stored server. The database work runs on the
 * repository's IO dispatcher, and the fetched result is returned either way.
 */
package app.data.repository

import app.mapper.toStaticServerStats
import app.model.ApiResult
import app.model.StaticServerStats
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

// Update load info without checking for update necessity
private class StaticServerStatsUpdateJob(private val repository: MapRepository) {
    suspend operator fun invoke(): ApiResult<StaticServerStats> = repository.run {
        val response = apiClient.getStaticServerStats()
        val data = response.result
        val result: ApiResult<StaticServerStats> = if (response.success && data != null) {
            ApiResult.Success(data.toStaticServerStats())
        } else {
            ApiResult.Failure.ApiError(response.errors, response.result)
        }
        if (result is ApiResult.Success) {
            val staticServers = result.data.rows
            withContext(dispatcher.io()) {
                try {
                    val servers = mapDao.getAllServers()

                    servers.forEach { dbData ->
                        staticServers.find { it.serverId == dbData.serverId }?.let {
                            dbData.currentLoad = it.score
                        }
                    }

                    mapDao.updateServers(servers)

                    ApiResult.Success(Unit)
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine still stops when cancelled,
                    // instead of the cancellation being turned into an error value.
                    if (e is CancellationException) throw e
                    ApiResult.Failure.ApiError(emptyList(), null)
                }
            }
        }
        result
    }

}
