/*
 * Calls the API for static server stats through the repository and wraps the outcome as an
 * ApiResult. The CoroutineScope argument is not used.
 */
package app.data.repository

import app.mapper.toStaticServerStats
import app.model.ApiResult
import app.model.StaticServerStats
import kotlinx.coroutines.CoroutineScope

// Fetches the static server stats and maps them to the domain model
class StaticServerStatsJob(private val repository: MapRepository) : suspend (CoroutineScope) -> ApiResult<StaticServerStats> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<StaticServerStats> = repository.run {
        val response = apiClient.getStaticServerStats()
        val data = response.result
        // Success needs both the success flag and a non-null result. Otherwise the errors and the
        // raw result are returned as an ApiError.
        if (response.success && data != null) {
            ApiResult.Success(data.toStaticServerStats())
        } else {
            ApiResult.Failure.ApiError(response.errors, response.result)
        }
    }
}
