package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.IpInfo
import app.model.UserSession
import app.settings.isCyberSecEnabled
import device.DeviceIdProvider
import com.zalmenex.client.data.request.LoginWithGoogleRequest
import com.zalmenex.client.data.util.StringJNI

suspend fun UserRepository.loginWithSocial(ipInfo: IpInfo, socialToken: String): ApiResult<UserSession>
{
    val response = apiClient.apiService.loginWithGoogle(
        "${ApiConfig.getBaseUrl()}${StringJNI.t()}",
        LoginWithGoogleRequest(
            token = socialToken,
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
