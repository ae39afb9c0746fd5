package app.auth

import android.app.Application
import app.api.AuthApi
import app.deviceinfo.DeviceIdProvider
import app.core.AuthException
import app.mapper.toIpInfo
import app.mapper.toUserInfo
import app.model.ApiResult
import app.model.IpInfo
import app.settings.AppPreference
import app.settings.EncryptedPreference
import app.settings.getLastInsertTime
import app.settings.isPremium
import app.settings.readUserInfo
import app.settings.writeUserInfo
import com.zalmenex.client.data.model.dto.AppSettingResultDto
import com.zalmenex.client.data.model.dto.IpInfo2Dto
import com.zalmenex.client.data.model.dto.UserInfoDto
import com.zalmenex.client.data.request.RefreshTokenRequest
import com.zalmenex.client.data.util.StringJNI
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Supplies OkHttp with a retried request after a 401, either by reusing a token that another call
 * has already stored or by running a refresh; it throws AuthException when the refresh call itself
 * failed.
 */
class TokenAuthenticator(
    private val context: Application,
    private val appPreference: AppPreference,
    private val encryptedPreference: EncryptedPreference
) : Authenticator {

    /**
     * Makes concurrent 401 handlers run one at a time, so a single refresh serves all of them and
     * later callers see the stored token.
     */
    private val mutex = Mutex()
    /**
     * Read once at construction, then re-read from encryptedPreference at the start of each 401
     * handling so it never lags storage.
     */
    private var userInfo = encryptedPreference.readUserInfo()

    private val service: AuthApi by lazy { AuthApi.create() }

    override fun authenticate(route: Route?, response: Response): Request? {
        // OkHttp calls authenticate synchronously, so runBlocking bridges it to the suspending
        // mutex and blocks the network thread until done.
        return runBlocking {
            mutex.withLock {
                // Any other status code, or a 401 whose request had no Authorization header,
                // reaches the final null, which tells OkHttp not to retry.
                if (response.code == 401) {
                    userInfo = encryptedPreference.readUserInfo()
                    // Builds the header value exactly as it is sent, so it can be compared with
                    // the failed request's header as a whole string.
                    val currentToken = StringJNI.getRbb() + encryptedPreference.readUserInfo()?.accessToken
                    val responseToken = response.request.headers["Authorization"]

                    if (responseToken != null) {
                        // A mismatch means the stored token changed after this request was sent,
                        // usually from a refresh in another call, so it is retried with the stored
                        // token and no new refresh.
                        if (responseToken != currentToken) {
                            userInfo?.let { saveTokens(this@TokenAuthenticator, it.accessToken, it.refreshToken) }
                            return@withLock response.request.newBuilder().apply {
                                removeHeader("Authorization")
                                header("Authorization", currentToken)
                            }.build()
                        }

                        // Reached only when the failed request already carried the current token,
                        // so that token is the one the server rejected.
                        val refreshTokenResult = refreshToken(userInfo?.refreshToken)
                        when (refreshTokenResult) {
                            is AuthResult.Success -> {
                                // The refresh result can carry a null payload, for example from an
                                // API error; returning null ends retrying and the 401 goes back to
                                // the caller.
                                val newUserInfo = refreshTokenResult.dataResult.data ?: return@withLock null
                                userInfo?.accessToken = newUserInfo.accessToken
                                userInfo?.refreshToken = newUserInfo.refreshToken
                                // Persists the new pair so later requests and the header
                                // comparison above use it.
                                saveTokens(this@TokenAuthenticator, newUserInfo.accessToken, newUserInfo.refreshToken)

                                return@withLock response.request.newBuilder().apply {
                                    removeHeader("Authorization")
                                    header("Authorization", StringJNI.getRbb() + userInfo?.accessToken)
                                }.build()
                            }

                            is AuthResult.Failure -> {
                                // Only the catch in refreshToken produces an AuthException, so
                                // network or parsing failures surface to the caller, while a
                                // missing token or missing IP info just stops retrying.
                                if (refreshTokenResult.exception is AuthException) throw AuthException()
                                return@withLock null
                            }
                        }
                    }
                }

                null
            }
        }
    }

    /**
     * The device info in the refresh request needs IP info, so app settings are fetched first,
     * with a separate IP lookup as the fallback.
     */
    private fun refreshToken(refreshToken: String?): AuthResult = runBlocking {
        // A null refresh token fails with no exception, so authenticate returns null instead of
        // throwing.
        if (refreshToken == null) AuthResult.Failure(exception = null) else try {
            var ipInfo: IpInfo? = null
            try {
                val response = service.getAppSettings(ApiConfig.baseUrl + StringJNI.getZee())
                val appSetting: AppSettingResultDto? = response.result
                val ipInfoDto = appSetting?.ipInfo
                ipInfo = if (appSetting != null && ipInfoDto != null) ipInfoDto.toIpInfo(appSetting.lastChange)
                else null
            } catch (e: Exception) {
                // Fall back to the IP lookup endpoint when the app settings can't be fetched
                val response = service.getIpInfo(StringJNI.getZoo())
                val data: IpInfo2Dto? = response.result
                ipInfo = IpInfo(
                    data?.ip, data?.city, data?.country, data?.country, data?.org,
                    appPreference.getLastInsertTime()
                )
            }

            // Only the settings path yields null here, when it returns no result or no ipInfo; the
            // fallback always builds an IpInfo, even with null fields.
            if (ipInfo == null) AuthResult.Failure(exception = null) else {
                val isPremium = encryptedPreference.isPremium()
                val refreshTokenResponse = service.refreshToken(
                    ApiConfig.baseUrl + StringJNI.getZii(),
                    RefreshTokenRequest(
                        refreshToken = refreshToken,
                        deviceInfo = DeviceIdProvider.buildDeviceInfo(context, ipInfo, isPremium)
                    )
                )
                // Both success and API error are wrapped in AuthResult.Success; authenticate tells
                // them apart only by whether data is null.
                val dataResult =
                    if (refreshTokenResponse.success && refreshTokenResponse.result != null) ApiResult.Success(refreshTokenResponse.result.toUserInfo())
                    else ApiResult.Failure.ApiError(
                        errors = refreshTokenResponse.errors,
                        data = refreshTokenResponse.result
                    )
                AuthResult.Success(dataResult)
            }
        } catch (exception: Exception) {
            // Any exception, including one from the fallback lookup, becomes an AuthException
            // failure, which authenticate rethrows.
            AuthResult.Failure(exception = AuthException())
        }
    }

    sealed class AuthResult {
        data class Success(
            val dataResult: ApiResult<UserInfoDto>
        ) : AuthResult()

        data class Failure(
            val exception: java.lang.Exception?
        ) : AuthResult()
    }

    companion object {
        /**
         * Re-reads the stored record and overwrites only its two tokens, so the record's other
         * fields are kept.
         */
        private fun saveTokens(authenticator: TokenAuthenticator, accessToken: String, refreshToken: String) {
            val userInfo = authenticator.encryptedPreference.readUserInfo()
            userInfo?.accessToken = accessToken
            userInfo?.refreshToken = refreshToken
            authenticator.encryptedPreference.writeUserInfo(userInfo)
        }
    }
}
