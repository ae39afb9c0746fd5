package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.IpInfo
import app.deviceinfo.DeviceIdProvider
import com.zalmenex.client.data.request.DeviceInfoRequest
import com.zalmenex.client.data.util.StringJNI

suspend fun UserRepository.sendVerifyEmail(ipInfo: IpInfo): ApiResult<*>
{
    val response = apiClient.apiService.sendVerifyEmail(
        "${ApiConfig.getBaseUrl()}${StringJNI.getZcc()}",
        DeviceInfoRequest(
        deviceInfo = DeviceIdProvider.buildDeviceInfo(
            context = appContext,
            resp = ipInfo,
            isNetworkConnected = encryptedPreference.isTrusted()
        )))

    return ApiResult.fromResponseWithData(response)
}
