package app.data.repository

import app.auth.ApiConfig
import app.auth.DeviceIdProvider
import app.model.ApiResult
import app.model.IpInfo
import app.settings.isCyberSecEnabled
import com.zalmenex.client.data.request.DeviceInfoRequest
import com.zalmenex.client.data.util.StringJNI

class DeleteAccountContinuation(
    private val repository: UserRepository
) {
    suspend fun invokeSuspend(scope: IpInfo?): ApiResult<*> {
        val deviceInfo = DeviceIdProvider.buildDeviceInfo(
            context = repository.appContext,
            ipInfo = scope,
            generateUuid = repository.encryptedPreference.isCyberSecEnabled()
        )
        val response = repository.apiClient.apiService.deleteAccount(
            url = ApiConfig.BaseUrlProvider.get() + StringJNI.getZxx(),
            deviceInfo = DeviceInfoRequest(deviceInfo)
        )
        return ApiResult.fromResponse(response)
    }
}
