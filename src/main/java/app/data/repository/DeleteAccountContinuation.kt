/*
 * Asks the API to delete the account. It attaches device info built from the app context, the
 * optional IpInfo and the isCyberSecEnabled preference, and wraps the response with
 * ApiResult.fromResponse.
 */
package app.data.repository

import app.auth.ApiConfig
import app.deviceinfo.DeviceIdProvider
import app.util.CoroutineUtils
import app.model.ApiResult
import app.model.IpInfo
import com.zalmenex.client.data.request.DeviceInfoRequest
import com.zalmenex.client.data.util.StringJNI

class DeleteAccountContinuation(
    private val repository: UserRepository
) {
    /**
     * scope may be null; it is passed unchanged as the resp argument of buildDeviceInfo.
     */
    suspend fun invokeSuspend(scope: IpInfo?): ApiResult<*> {
        val deviceInfo = DeviceIdProvider.buildDeviceInfo(
            context = repository.appContext,
            resp = scope,
            isNetworkConnected = CoroutineUtils.isCyberSecEnabled(repository.encryptedPreference)
        )
        val response = repository.apiClient.apiService.deleteAccount(
            url = ApiConfig.BaseUrlProvider.get() + StringJNI.getZxx(),
            deviceInfo = DeviceInfoRequest(deviceInfo)
        )
        return ApiResult.fromResponse(response)
    }
}
