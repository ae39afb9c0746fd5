package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.ScoreStats
import com.zalmenex.client.data.util.StringJNI

suspend fun MapRepository.getStatByServerId(serverId: Long): ApiResult<ScoreStats>
{
    val response = apiClient.apiService.getStat(
        "${ApiConfig.getBaseUrl()}${StringJNI.getZzz()}/$serverId"
    )
    return if (response.success && response.result != null)
    {
        ApiResult.Success(ScoreStats(response.result.score))
    } else
    {
        ApiResult.Failure.ApiError(
            response.errors,
            response.result
        )
    }
}
