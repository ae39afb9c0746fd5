package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.DeviceActionType
import com.zalmenex.client.data.request.DisconnectSessionRequest
import com.zalmenex.client.data.util.StringJNI
import kotlinx.coroutines.CoroutineScope

class DisconnectSessionCoroutine(
    private val repository: BookRepository,
    private val sessionId: String,
    private val deviceType: Int
) : suspend (CoroutineScope) -> ApiResult<Unit> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Unit> {
        val url = ApiConfig.BaseUrlProvider.getBaseUrl() + StringJNI.getZzb()
        // The action type travels as its name, not as the raw number
        val body = DisconnectSessionRequest(
            sessionId = sessionId,
            disconnectedBy = DeviceActionType.nameOf(deviceType)
        )
        
        val response = repository.apiClient.service.disconnectSession(url, body)
        return ApiResult.fromEmptyResponse(response)
    }
}
