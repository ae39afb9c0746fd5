/*
 * Requests a password reset for the given email and returns ApiResult.fromResponseWithData of the
 * response. Device info is built exactly as in the login and delete-account calls.
 */
package app.data.repository

import app.auth.ApiConfig
import app.util.CoroutineUtils
import app.deviceinfo.DeviceIdProvider
import app.model.ApiResult
import app.model.IpInfo
import com.zalmenex.client.data.request.ForgotPasswordRequest
import com.zalmenex.client.data.util.StringJNI

class ForgotPasswordContinuation(
    private val repository: UserRepository,
    private val email: String
) {
    suspend fun invokeSuspend(scope: IpInfo?): ApiResult<*> {
        val deviceInfo = DeviceIdProvider.buildDeviceInfo(
            context = repository.appContext,
            resp = scope,
            isNetworkConnected = CoroutineUtils.isCyberSecEnabled(repository.encryptedPreference)
        )
        // The email and device info go together in one ForgotPasswordRequest, sent to the base URL
        // plus the StringJNI.getZvv fragment.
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
