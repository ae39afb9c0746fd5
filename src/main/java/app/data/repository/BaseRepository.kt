/*
 * Fetches the app settings and the client's IP info, and turns thrown exceptions into ApiResult
 * failures. handleAppSettings runs the settings call first; if that succeeds it stores the default
 * VPN protocol, checks the forced-update version list, saves the settings and takes the IP info
 * from them. If the settings call fails, it runs the separate IP lookup instead, and if that also
 * fails it falls back to the cached IP info. Both network calls go through runOnDispatcher, which
 * runs them on dispatcher.io() and maps each exception to a Failure.
 */
package app.data.repository

import androidx.core.content.edit
import app.config.AppInfo
import config.ConfigRepository
import app.core.AuthException
import app.settings.ConnectionType
import app.core.ForceUpdateException
import app.mapper.toIpInfo
import app.model.ApiResult
import app.model.IpInfo
import app.settings.AppPreference
import app.settings.EncryptedPreference
import app.settings.getCachedAppSettings
import app.settings.getLastInsertTime
import app.settings.saveAppSettings
import com.squareup.moshi.Moshi
import com.zalmenex.client.data.model.dto.ApiResponse
import com.zalmenex.client.data.model.dto.AppSettingResultDto
import com.zalmenex.client.data.model.dto.ErrorResponse
import com.zalmenex.client.data.model.dto.IpInfo2Dto
import com.zalmenex.client.data.model.dto.IpInfoDto
import retrofit2.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.Locale

/**
 * Subclasses supply the Moshi instance used to parse HTTP error bodies, and the ConfigRepository
 * whose io() gives the context that network blocks run in.
 */
abstract class BaseRepository(
    val moshi: Moshi,
    val dispatcher: ConfigRepository
) {
    /**
     * ForceUpdateException is thrown here rather than wrapped, because the version check runs
     * outside runOnDispatcher, so callers must catch it themselves.
     */
    suspend fun handleAppSettings(
        appPreference: AppPreference,
        encryptedPreference: EncryptedPreference,
        appSettingsCall: suspend () -> ApiResponse<AppSettingResultDto>,
        ipInfoCall: suspend () -> ApiResponse<IpInfo2Dto>
    ): ApiResult<IpInfo> {
        // Any failure of the settings call, including a 401 that maps to Empty, sends control to
        // the IP lookup branch below.
        val mainResult = runOnDispatcher {
            ApiResult.fromResponseWithData(
                appSettingsCall()
            )
        }
        val dto: IpInfoDto

        if (mainResult is ApiResult.Success) {
            val data = mainResult.data
            val appSettings = data.appSettings
            if (appSettings != null) {
                val vpnSetting = appSettings.vpnSettingDto
                if (vpnSetting != null) {
                    val defaultTech = vpnSetting.defaultTech
                    // A defaultTech of "wg" gives WIREGUARD whatever the protocol is; a null tech
                    // with protocol "tcp" gives OPENVPN_TCP; anything else gives OPENVPN_UDP.
                    val defaultVpnProtocol =
                        if (defaultTech != null && defaultTech.contains("wg")) ConnectionType.WIREGUARD else {
                            val defaultProtocol = vpnSetting.defaultProtocol
                            if (defaultProtocol != null && defaultProtocol.contains("tcp")) {
                                ConnectionType.OPENVPN_TCP
                            } else {
                                ConnectionType.OPENVPN_UDP
                            }
                        }
                    // Only the ordinal is stored, so reordering the ConnectionType constants would
                    // change the meaning of values already saved.
                    appPreference.preferences.edit {
                        putInt(
                            "KEY_SETTING_DEFAULT_VPN_PROTOCOL",
                            defaultVpnProtocol.ordinal
                        )
                    }
                }
                // The running version must not be one the server forces to update
                val forceUpdateVersionList = appSettings.forceUpdateVersions
                if (forceUpdateVersionList != null) {
                    // Entries that are null or not numeric are dropped, so ["12", "x", null]
                    // becomes [12], and the update is forced when the app version is 12.
                    val forceUpdateVersions =
                        forceUpdateVersionList.mapNotNull { it?.toIntOrNull() }
                    if (forceUpdateVersions.contains(AppInfo.appVersion.get())) {
                        throw ForceUpdateException()
                    }
                }
            }
            // When the server omits the settings section, the cached one is copied in so that the
            // save below does not lose it.
            if (data.appSettings == null) {
                data.appSettings = encryptedPreference.getCachedAppSettings()?.appSettings
            }
            encryptedPreference.saveAppSettings(data)
            // A successful response with no ipInfo returns an empty ApiError straight away and
            // does not try the IP lookup.
            dto = data.ipInfo ?: return ApiResult.Failure.ApiError(emptyList(), null)
        } else {
            val geoIpResult = runOnDispatcher {
                ApiResult.fromResponseWithData(
                    ipInfoCall()
                )
            }
            if (geoIpResult is ApiResult.Success) {
                val data = geoIpResult.data
                val ipInfoDto = IpInfoDto(
                    data.ip,
                    data.city,
                    data.country,
                    runCatching { Locale.Builder().setRegion(data.country).build().displayCountry }
                        .getOrElse {
                            data.country ?: Locale.getDefault().displayCountry
                        },
                    data.org
                )
                // The new IP info replaces the cached one only when a cache exists.
                val cached = encryptedPreference.getCachedAppSettings()
                cached?.ipInfo = ipInfoDto
                encryptedPreference.saveAppSettings(cached)
                dto = ipInfoDto
            } else {
                val encryptedPreference = encryptedPreference.getCachedAppSettings()
                dto =
                    encryptedPreference?.ipInfo
                        ?: return geoIpResult as ApiResult.Failure
            }
        }
        // The change time comes from the server response when the settings call succeeded;
        // otherwise it is the last insert time kept in preferences.
        return ApiResult.Success(
            dto.toIpInfo(
                if (mainResult is ApiResult.Success) {
                    mainResult.data.lastChange
                } else {
                    appPreference.getLastInsertTime()
                }
            )
        )
    }

    /**
     * The block runs on the IO context. Whatever it throws, except cancellation, becomes a Failure
     * value, so callers get a result instead of an exception.
     */
    suspend fun <T : Any> runOnDispatcher(
        block: suspend CoroutineScope.() -> ApiResult<T>
    ): ApiResult<T> = withContext(dispatcher.io()) {
        try {
            block()
        } catch (e: Exception) {
            // CancellationException is rethrown so that coroutine cancellation still propagates.
            // AuthException maps to Unknown, IOException to Timeout, ForceUpdateException to
            // NetworkError, and any other exception to an empty ApiError.
            when (e) {
                is CancellationException  -> throw e

                is HttpException -> {
                    // An HTTP 401 is reported as Empty, without reading the error body.
                    if (e.code() == 401) {
                        ApiResult.Failure.Empty
                    } else {
                        // If reading the body throws, it is treated as absent, which gives an
                        // empty ApiError.
                        val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull()

                        if (body != null) {
                            val response = runCatching {
                                moshi.adapter(ErrorResponse::class.java).fromJson(body)
                            }.getOrNull()

                            // The messages are the parsed errors list, or the single message when
                            // that list is empty; if parsing fails, the result is an empty list
                            // and a null result.
                            ApiResult.Failure.ApiError(
                                response?.let {
                                    if (it.errors.isEmpty()) {
                                        listOf(it.message)
                                    } else {
                                        it.errors
                                    }
                                } ?: emptyList(),
                                response?.result
                            )
                        } else {
                            ApiResult.Failure.ApiError(emptyList(), null)
                        }
                    }
                }

                is AuthException -> ApiResult.Failure.Unknown
                is IOException -> ApiResult.Failure.Timeout
                is ForceUpdateException -> ApiResult.Failure.NetworkError
                else -> ApiResult.Failure.ApiError(emptyList(), null)
            }
        }
    }
}
