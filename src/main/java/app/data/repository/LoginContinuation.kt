/*
 * Logs in by sending the username as email, the password and freshly built device info. It then
 * turns the response into a UserSession or an ApiError.
 */
package app.data.repository

import app.auth.ApiConfig
import app.util.CoroutineUtils
import app.deviceinfo.DeviceIdProvider
import app.model.ApiResult
import app.model.IpInfo
import app.model.UserSession
import com.zalmenex.client.data.request.LoginRequest
import com.zalmenex.client.data.util.StringJNI

class LoginContinuation(
    private val repository: UserRepository,
    private val username: String,
    private val password: String
) {
    suspend fun invokeSuspend(scope: IpInfo?): ApiResult<UserSession> {
        val deviceInfo = DeviceIdProvider.buildDeviceInfo(
            context = repository.appContext,
            resp = scope,
            isNetworkConnected = CoroutineUtils.isCyberSecEnabled(repository.encryptedPreference)
        )
        val loginRequest = LoginRequest(
            email = username,
            password = password,
            deviceInfo = deviceInfo
        )
        val response = repository.apiClient.apiService.login(
            url = ApiConfig.BaseUrlProvider.get() + StringJNI.getZgg(),
            req = loginRequest
        )
        // A rejected login returns the server's errors. If that list is empty, it returns a
        // one-item list of response.message instead, so at least one entry is reported.
        if (!response.success) {
            val errors = response.errors
            return ApiResult.Failure.ApiError(
                errors = errors.ifEmpty { listOf(response.message) },
                data = null
            )
        }
        val data = response.result
        // A success flag with no result still fails, and the data passed is null because result is
        // null.
        if (data == null) {
            return ApiResult.Failure.ApiError(
                errors = response.errors,
                data = response.result
            )
        }
        // The call runs inside with(repository) so that toUserSession resolves with the repository
        // in scope.
        val userSession = with(repository) { data.toUserSession() }
        return ApiResult.Success(userSession)
    }
}
