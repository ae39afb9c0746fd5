/*
 * Stores the selected server, node info and two long values in encrypted preferences, and runs
 * connect and reconnect requests. Saving a server keeps the session id already stored when the new
 * info has none, so picking a server again does not lose the session. Each save also sets the
 * connected flag: server saves clear it unless told otherwise, and node info updates set it.
 * connect and reconnect pass their arguments and this repository to coroutine objects run on the
 * io dispatcher. requestWithRetry repeats a request while it returns null, and the result checks
 * read an ApiError's messages or its map payload.
 */
package app.data.repository

import android.content.Context
import app.network.ApiClient
import com.squareup.moshi.Moshi
import com.zalmenex.client.data.model.domain.NodeInfo
import com.zalmenex.client.data.model.domain.ServerInfo
import com.zalmenex.client.data.model.dto.ServerDto
import com.zalmenex.client.data.util.StringJNI
import config.ConfigRepository
import app.settings.ConnectionType
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.model.ApiResult
import app.model.ConnectionState
import app.settings.AppPreference
import app.settings.EncryptedPreference
import app.settings.getNodeInfo
import app.settings.readCurrentServer
import app.settings.saveServerInfoInternal
import app.settings.setConnected

class ServerRepository(
    val context: Context,
    moshi: Moshi,
    val apiClient: ApiClient,
    val appPreference: AppPreference,
    val encryptedPreference: EncryptedPreference,
    dispatcher: ConfigRepository
) : BaseRepository(moshi, dispatcher) {

    var retryCount = 0

    /**
     * The save methods copy this stored server's session id onto new server info.
     */
    fun getCurrentServer(): ServerInfo? {
        return encryptedPreference.readCurrentServer()
    }

    /**
     * Reads the stored server JSON directly: a missing or empty entry gives null, and JSON that
     * fails to parse also gives null instead of throwing.
     */
    fun loadServerInfo(): ServerInfo? {
        val json = encryptedPreference.preferences.getString(StringJNI.getXff(), "") ?: ""
        return if (json.isEmpty()) null else {
            runCatching { encryptedPreference.moshi.adapter(ServerInfo::class.java).fromJson(json) }.getOrNull()
        }
    }

    /**
     * Reads the long stored under the same key that storeValues uses for its first value.
     */
    fun getStoredLong(): Long? {
        // A stored zero counts as no value
        val value = encryptedPreference.preferences.getLong(StringJNI.getXee(), 0L)
        return if (value != 0L) value else null
    }

    /**
     * Saves the given info after filling a blank session id from the stored server, then always
     * clears the connected flag; a null info is passed on unchanged.
     */
    fun saveServerInfo(info: ServerInfo?) {
        if (info != null && info.sessionId.isNullOrBlank()) {
            val current = getCurrentServer()
            // Copies only a non-blank stored id, so otherwise the new info keeps its own blank or
            // null value.
            if (!current?.sessionId.isNullOrBlank()) {
                info.sessionId = current?.sessionId
            }
        }
        encryptedPreference.saveServerInfoInternal(info)
        encryptedPreference.setConnected(false)
    }

    /**
     * Builds new ServerInfo from the parts, storing a null city name as empty, keeps the stored
     * session id if it is non-blank, and sets the connected flag to the given value (false by
     * default).
     */
    fun saveServer(
        name: String,
        countryName: String,
        cityName: String? = "",
        countryId: Long? = null,
        cityId: Long? = null,
        serverId: Long? = null,
        connected: Boolean = false
    ) {
        val info = ServerInfo(countryId, cityId, serverId, name, countryName, cityName ?: "")
        val sessionId = getCurrentServer()?.sessionId
        if (!sessionId.isNullOrBlank()) {
            info.sessionId = sessionId
        }
        encryptedPreference.saveServerInfoInternal(info)
        encryptedPreference.setConnected(connected)
    }

    /**
     * Reads the stored node info, or a new default one, lets updater change it in place, writes it
     * back as JSON and marks the state connected; NodeInfoUpdater is one such updater.
     */
    fun updateNodeInfo(updater: (NodeInfo) -> Unit) {
        val existing = encryptedPreference.getNodeInfo()
        val nodeInfoObj = existing ?: NodeInfo()
        updater.invoke(nodeInfoObj)
        val key = StringJNI.getXgg()
        val editor = encryptedPreference.preferences.edit()
        editor.putString(key, encryptedPreference.moshi.adapter(NodeInfo::class.java).toJson(nodeInfoObj))
        editor.apply()
        encryptedPreference.setConnected(true)
    }

    /**
     * Writes two values under their own keys, applying each editor separately before setting the
     * connected flag to the given value.
     */
    internal fun storeValues(first: Long?, second: Long?, connected: Boolean) {
        val firstKey = StringJNI.getXee()
        val firstEditor = encryptedPreference.preferences.edit()
        if (first != null) {
            firstEditor.putLong(firstKey, first)
        } else {
            firstEditor.putString(firstKey, encryptedPreference.moshi.adapter(Long::class.javaObjectType).toJson(first))
        }
        firstEditor.apply()

        val secondKey = StringJNI.getXggg()
        val secondEditor = encryptedPreference.preferences.edit()
        if (second != null) {
            secondEditor.putLong(secondKey, second)
        } else {
            secondEditor.putString(secondKey, encryptedPreference.moshi.adapter(Long::class.javaObjectType).toJson(second))
        }
        secondEditor.apply()
        encryptedPreference.setConnected(connected)
    }

    /**
     * Updates only the address and load of the stored server, using an empty string and zero for
     * missing fields; nothing happens when the dto or the stored server is null. Saving goes
     * through saveServerInfo, so the connected flag is cleared.
     */
    internal fun updateServerFromDto(dto: ServerDto?) {
        if (dto != null) {
            val dtoValue = getCurrentServer()
            if (dtoValue != null) {
                dtoValue.ipAddress = dto.ipAddress ?: ""
                dtoValue.currentLoad = dto.currentLoad ?: 0
                saveServerInfo(dtoValue)
            }
        }
    }

    /**
     * True only when the first error message contains "subscription", ignoring case; later
     * messages are not checked.
     */
    internal fun isSubscriptionError(result: ApiResult<*>?): Boolean {
        if (result is ApiResult.Failure.ApiError) {
            if (result.errors.isNotEmpty() && result.errors.first().contains("subscription", true)) {
                return true
            }
        }
        return false
    }

    /**
     * True when the ApiError payload is a map whose exceedLimit entry is the boolean true; a
     * missing entry or a string "true" gives false.
     */
    fun isExceedLimit(result: ApiResult<*>?): Boolean {
        if (result is ApiResult.Failure.ApiError) {
            val data = result.result
            if (data is Map<*, *> && data["exceedLimit"] == true) {
                return true
            }
        }
        return false
    }

    /**
     * Needs allowReconnect to be exactly false; a missing entry reads as null and does not block
     * reconnecting.
     */
    fun isReconnectNotAllowed(result: ApiResult<*>?): Boolean {
        if (result is ApiResult.Failure.ApiError) {
            val data = result.result
            if (data is Map<*, *> && data["allowReconnect"] == false) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a ServerRequest from the arguments and this repository and runs it through
     * runOnDispatcher. An ApiError returns at once, and any other non-null result ends the loop
     * after one 100 ms pause. Three null results return null after about 300 ms of pauses.
     */
    internal suspend fun requestWithRetry(
        connectionType: ConnectionType,
        nodeInfo: NodeInfo?,
        countryId: Long?,
        cityId: Long?,
        serverId: Long?,
        flag: Boolean
    ): ApiResult<*>? {
        var result: ApiResult<*>? = null
        var attempt = 0
        // Up to three attempts while no result came back, 100 ms apart
        while (result == null && attempt < 3) {
            attempt++
            result = runOnDispatcher(ServerRequest(connectionType, nodeInfo, this, countryId, cityId, serverId, flag))
            if (result is ApiResult.Failure.ApiError) {
                return result
            }
            if (isExceedLimit(result) || isReconnectNotAllowed(result)) {
                return result
            }
            delay(100L)
        }
        return result
    }

    /**
     * Runs a GetConfigCoroutine holding the arguments and this repository on the io dispatcher,
     * and returns the ConnectionState it produces.
     */
    suspend fun connect(
        countryId: Long?,
        cityId: Long?,
        serverId: Long?,
        isAutoConnect: Boolean,
        saveConnected: Boolean,
        nodeInfo: NodeInfo?
    ): ConnectionState {
        return withContext(
            dispatcher.io(),
            GetConfigCoroutine(isAutoConnect, this, countryId, cityId, serverId, saveConnected, nodeInfo)
        )
    }

    /**
     * Works like connect, but runs a GetProfileCoroutine built from the same arguments.
     */
    suspend fun reconnect(
        countryId: Long?,
        cityId: Long?,
        serverId: Long?,
        isAutoConnect: Boolean,
        saveConnected: Boolean,
        nodeInfo: NodeInfo?
    ): ConnectionState {
        return withContext(
            dispatcher.io(),
            GetProfileCoroutine(isAutoConnect, this, countryId, cityId, serverId, saveConnected, nodeInfo)
        )
    }

    /** The server of the current selection, when it is one server (a static IP). */
    fun currentServerId(): Long? = getCurrentServer()?.serverId
}
