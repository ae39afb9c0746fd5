package app.data.repository

import app.auth.ApiConfig
import app.auth.DeviceIdProvider
import app.model.ApiResult
import app.model.IpInfo
import app.settings.isCyberSecEnabled
import com.zalmenex.client.data.request.ForgotPasswordRequest
import com.zalmenex.client.data.util.StringJNI

class ForgotPasswordContinuation(
    private val repository: UserRepository,
    private val email: String
) {
    suspend fun invokeSuspend(scope: IpInfo?): ApiResult<*> {
        val deviceInfo = DeviceIdProvider.buildDeviceInfo(
            context = repository.appContext,
            ipInfo = scope,
            generateUuid = repository.encryptedPreference.isCyberSecEnabled()
        )
        val response = repository.apiClient.apiService.forgotPassword(
            url = ApiConfig.BaseUrlProvider.get() + StringJNI.getZvv(),
            req = ForgotPasswordRequest(
                email = email,
                deviceInfo = deviceInfo
            )
        )
        return ApiResult.fromResponseWithData(response)
    }
}
