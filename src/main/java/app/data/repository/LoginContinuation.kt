package app.data.repository

import app.auth.ApiConfig
import app.auth.DeviceIdProvider
import app.model.ApiResult
import app.model.IpInfo
import app.settings.isCyberSecEnabled
import com.zalmenex.client.data.request.LoginRequest
import com.zalmenex.client.data.util.StringJNI

class LoginContinuation(
    private val repository: UserRepository,
    private val username: String,
    private val password: String
) {
    suspend fun invokeSuspend(scope: IpInfo?): ApiResult<*> {
        val deviceInfo = DeviceIdProvider.buildDeviceInfo(
            context = repository.appContext,
            ipInfo = scope,
            generateUuid = repository.encryptedPreference.isCyberSecEnabled()
        )
        val loginRequest = LoginRequest(
            username = username,
            password = password,
            deviceInfo = deviceInfo
        )
        val response = repository.apiClient.apiService.login(
            url = ApiConfig.BaseUrlProvider.get() + StringJNI.getZgg(),
            req = loginRequest
        )
        if (!response.success) {
            val errors = response.errors
            return ApiResult.Failure.ApiError(
                errors = errors.ifEmpty { ModuleRegistry.errorsFrom(response.message) },
                data = null
            )
        }
        val data = response.result
        if (data == null) {
            return ApiResult.Failure.ApiError(
                errors = response.errors,
                data = response.result
            )
        }
        val userSession = data.toUserSession()
        return ApiResult.Success(userSession)
    }
}
