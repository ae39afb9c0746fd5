package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.IpInfo
import app.settings.isCyberSecEnabled
import device.DeviceIdProvider
import com.zalmenex.client.data.request.DeviceInfoRequest
import com.zalmenex.client.data.util.StringJNI

suspend fun UserRepository.sendVerifyEmail(ipInfo: IpInfo): ApiResult<*>
{
    val response = apiClient.apiService.sendVerifyEmail(
        "${ApiConfig.getBaseUrl()}${StringJNI.s()}",
        DeviceInfoRequest(
        deviceInfo = DeviceIdProvider.buildDeviceInfo(
            context = appContext,
            ipInfo = ipInfo,
            isTrusted = encryptedPreference.isCyberSecEnabled()
        )))

    return ApiResult.fromResponseWithData(response)
}
