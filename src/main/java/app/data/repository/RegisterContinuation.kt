package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.IpInfo
import app.model.UserSession
import app.settings.isCyberSecEnabled
import device.DeviceIdProvider
import com.zalmenex.client.data.request.RegisterRequest
import com.zalmenex.client.data.util.StringJNI

suspend fun UserRepository.register(ipInfo: IpInfo, email: String, password: String): ApiResult<UserSession>
{
    val response =
        apiClient.apiService.register(
            "${ApiConfig.getBaseUrl()}${StringJNI.q()}",
            RegisterRequest(
                email = email,
                password = password,
                deviceInfo = DeviceIdProvider.buildDeviceInfo(appContext, ipInfo, encryptedPreference.isCyberSecEnabled())
            )
        )
    return if (response.success && response.result != null)
    {
        ApiResult.Success(response.result.toUserSession())
    } else
    {
        ApiResult.Failure.ApiError(response.errors, response.result)
    }
}
