package app.data.repository

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import app.auth.ApiConfig
import config.ConfigRepository
import app.model.ApiResult
import app.model.IpInfo
import app.model.UserSession
import app.network.ApiClient
import app.settings.AppPreference
import app.settings.EncryptedPreference
import app.settings.isCyberSecEnabled
import app.settings.readUserInfo
import app.settings.setLastInsertTime
import app.settings.writeUserInfo
import com.squareup.moshi.Moshi
import com.zalmenex.client.data.model.dto.UserDto
import com.zalmenex.client.data.model.dto.UserInfoDto
import com.zalmenex.client.data.util.StringJNI

/**
 * Manages user account data and authentication state within the app.
 *
 * Responsibilities:
 * - Read/write the local encrypted user session
 * - Fetch user info from API and merge server-authoritative
 *   fields into the cached session
 * - Clear session data on logout
 * - Provide a helper that runs an IP-aware API call
 */
class UserRepository(
    context: Application,
    moshi: Moshi,
    val apiClient: ApiClient,
    val appPreference: AppPreference,
    val encryptedPreference: EncryptedPreference,
    dispatcher: ConfigRepository
) : BaseRepository(moshi, dispatcher) {

    val appContext: Context = context

    /**
     * Returns the locally cached user session, or `null` if not logged in.
     *
     * The session is read from [EncryptedPreference] and includes tokens,
     * user identity, 2FA state, auto-renewal flag, and token expiry.
     */
    fun getCachedUser(): UserSession? =
        encryptedPreference.readUserInfo()?.toUserSession()

    /**
     * Persists the given [user] session into encrypted local storage.
     *
     * Call this immediately after a successful login or registration so that
     * the user stays signed in across app restarts.
     *
     * @param user the [UserSession] to cache
     */
    fun saveUser(user: UserSession) {
        // Arguments are positional, so their order must match the UserInfoDto constructor exactly.
        encryptedPreference.writeUserInfo(
            UserInfoDto(
                user.userId,
                user.email,
                user.isLoggedIn,
                user.twoFactorEnabled,
                user.accessToken,
                user.refreshToken,
                user.autoRenew,
                user.tokenExpiry,
                user.sessionId
            )
        )
    }

    /**
     * Erases all locally stored authentication data.
     *
     * This includes:
     * - Resets the last insert time ([setLastInsertTime] to `0`)
     * - Clears the encrypted preference store (tokens, user info, 2FA data)
     *
     * After calling this, [getCachedUser] will return `null` and the user
     * must log in again.
     */
    fun clearSession() {
        // This flag lives in the plain preference store, so the encrypted clear below does not
        // reset it.
        appPreference.setLastInsertTime(0L)
        // Clears every key in the encrypted store, not only the user entry. The KTX edit applies
        // asynchronously, but later reads in memory already see the empty store.
        encryptedPreference.preferences.edit { clear() }
    }

    /**
     * Fetches the latest user info from the backend and
     * merges server-authoritative fields (`hasPassword`, `isPremium`,
     * `premiumExpireAt`, `emailVerified`) into the locally cached session.
     *
     * Other local-only fields (accessToken, refreshToken, etc.)
     * are preserved.
     *
     * @return [ApiResult.Success] wrapping the fresh [UserDto] on success,
     *         or [ApiResult.Failure] describing the error
     */
    suspend fun getUserInfo(): ApiResult<UserDto> {
        val result = runOnDispatcher {
            val response = apiClient.apiService.fetchUser(
                ApiConfig.baseUrl + StringJNI.getZyy()
            )
            ApiResult.fromResponseWithData(response)
        }

        // Persist updated fields into local cache
        if (result is ApiResult.Success) {
            // Only the four server-owned fields are overwritten. Tokens, identity and every other
            // field keep the values just read from the cache.
            result.data.let { dto ->
                val userInfo = encryptedPreference.readUserInfo()
                // When nothing is cached, no fields are merged.
                userInfo?.apply {
                    hasPassword = dto.hasPassword
                    isPremium = dto.isPremium
                    premiumExpireAt = dto.premiumExpireAt
                    emailVerified = dto.emailVerified
                }
                encryptedPreference.writeUserInfo(userInfo)
            }
        }

        // The result is returned whether or not the local cache was updated.
        return result
    }

    /**
     * Internal: converts a [UserInfoDto] (persisted storage model) into a
     * [UserSession] domain object.
     */
    fun EncryptedPreference.isTrusted(): Boolean = isCyberSecEnabled()

    /**
     * Positional mapping whose order must match the UserSession constructor. Only these nine
     * stored fields reach the session.
     */
    fun UserInfoDto.toUserSession(): UserSession = UserSession(
        id,
        email,
        hasPassword,
        emailVerified,
        accessToken,
        refreshToken,
        isPremium,
        premiumExpireAt,
        createAt
    )

    /**
     * Executes an API call that requires an [IpInfo] context.
     *
     * Internally, the repository fetches or refreshes IP/app settings before
     * invoking [block] with the resolved [IpInfo]. If IP resolution fails,
     * the failure is returned immediately without invoking [block].
     *
     * Example usage:
     * ```
     * val result = userRepository.apiWithIP { ipInfo ->
     *     apiClient.someEndpoint(ipInfo)
     * }
     * ```
     *
     * @param block lambda that receives the resolved [IpInfo] and returns an [ApiResult]
     * @return [ApiResult] from [block], or a failure if IP resolution failed
     */
    suspend fun <T : Any> apiWithIP(block: suspend (IpInfo) -> ApiResult<T>): ApiResult<T> {
        // IP resolution and the block both run inside the same dispatcher call.
        return runOnDispatcher {
            val ipInfoResult: ApiResult<IpInfo> =
                handleAppSettings(
                    appPreference = appPreference,
                    encryptedPreference = encryptedPreference,
                    appSettingsCall = { apiClient.getIpInfo() },
                    ipInfoCall = {
                        apiClient.apiService.fetchIpInfo(
                            url = StringJNI.getZoo()
                        )
                    }
                )

            // If IP resolution failed, return the failure
            if (ipInfoResult is ApiResult.Failure) {
                // The block is never invoked when resolution fails, and the original failure is
                // passed through unchanged.
                return@runOnDispatcher ipInfoResult
            }
            // A missing IP info without a failure is reported as an empty API error
            val ipInfo = ipInfoResult.data
                ?: return@runOnDispatcher ApiResult.Failure.ApiError(emptyList(), null)

            // Proceed with the block using the resolved data
            block(ipInfo)
        }
    }
}
