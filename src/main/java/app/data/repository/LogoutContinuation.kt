package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import com.zalmenex.client.data.request.LogoutRequest
import com.zalmenex.client.data.util.StringJNI

suspend fun UserRepository.logout(sessionToken: String): ApiResult<*>
{
    val response = apiClient.apiService.logout(
        "${ApiConfig.getBaseUrl()}${StringJNI.getZjj()}",
        LogoutRequest(refreshToken = sessionToken)
    )
    return ApiResult.fromResponse(response)
}
