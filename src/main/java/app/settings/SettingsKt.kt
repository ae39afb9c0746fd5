/*
 * Typed accessors over two preference stores: extension functions on AppPreference and
 * EncryptedPreference read and write fixed keys in their preferences object. Plain values go
 * straight through the SharedPreferences-style getters and editor. Objects and lists are turned
 * into JSON with each store's Moshi instance and decoded back inside runCatching, so unreadable
 * JSON reads as null or an empty list. Passing null to an object setter removes the key instead of
 * writing it. Enums are kept by ordinal, and the edits made here end with apply().
 */
@file:JvmName("SettingsKt")

package app.settings

import com.squareup.moshi.Types
import com.zalmenex.client.data.model.domain.NodeInfo
import com.zalmenex.client.data.model.domain.ServerInfo
import com.zalmenex.client.data.model.dto.AppSettingResultDto
import com.zalmenex.client.data.model.dto.DnsServer
import com.zalmenex.client.data.model.dto.UserInfoDto
import com.zalmenex.client.data.util.StringJNI
import java.util.Locale

/**
 * The languages getLanguage accepts as the device default; a device language outside this list
 * makes it fall back to English.
 */
val SUPPORT_LANGUAGE: List<String> = listOf(
    Locale.ENGLISH.language,
    Locale.JAPAN.language,
    Locale.KOREA.language,
    "vi",
    "ar",
    "es",
    "zh"
)

/**
 * Returns a 1-based mode: the stored value is an ordinal and one is added on the way out, while
 * setAutoConnectMode subtracts one on the way in. Example: setAutoConnectMode(2) stores 1, which
 * matches the constant with ordinal 1 and comes back as 2. A stored value with no matching ordinal
 * returns OFF.ordinal + 1.
 */
fun AppPreference.getAutoConnectMode(): Int {
    val value = preferences.getInt("KEY_SETTING_AUTO_CONNECT", 0)
    // The mode is stored by its ordinal; unknown values fall back to the first mode
    return (VpnAutoConnectMode.values().firstOrNull { it.ordinal == value } ?: VpnAutoConnectMode.OFF).ordinal + 1
}

fun AppPreference.setAutoConnectMode(mode: Int) {
    // 0 stands for a missing mode
    if (mode == 0) {
        throw NullPointerException()
    }
    // Turns the 1-based mode back into the stored ordinal, so it round-trips through
    // getAutoConnectMode.
    preferences.edit().putInt("KEY_SETTING_AUTO_CONNECT", mode - 1).apply()
}

fun AppPreference.getAutoConnectServer(): ServerInfo? {
    val string = preferences.getString("KEY_SETTING_AUTO_CONNECT_SERVER", "")
    // An empty or absent string means no server was saved; JSON is parsed only when something is
    // there.
    if (string.isNullOrEmpty()) {
        return null
    }
    // Decoding errors are swallowed by runCatching, so corrupt JSON reads as null, just like a
    // missing entry.
    return runCatching { moshi.adapter(ServerInfo::class.java).fromJson(string) }.getOrNull()
}

fun AppPreference.setAutoConnectServer(serverInfo: ServerInfo?) {
    if (serverInfo != null) {
        preferences.edit().putString("KEY_SETTING_AUTO_CONNECT_SERVER", moshi.adapter(ServerInfo::class.java).toJson(serverInfo)).apply()
        return
    }
    // A null server removes the key, so a later read returns null rather than old JSON.
    remove("KEY_SETTING_AUTO_CONNECT_SERVER")
}

fun AppPreference.isCyberSecEnabled(): Boolean {
    return preferences.getBoolean("KEY_SETTING_CYBER_SEC", false)
}

fun AppPreference.getDnsServer(): DnsServer? {
    val string = preferences.getString("KEY_SETTING_DNS", "")
    if (string.isNullOrEmpty()) {
        return null
    }
    return runCatching { moshi.adapter(DnsServer::class.java).fromJson(string) }.getOrNull()
}

fun AppPreference.getLastInsertTime(): Long {
    return preferences.getLong("KEY_LAST_INSERT", 0L)
}

fun AppPreference.setLastInsertTime(time: Long) {
    preferences.edit().putLong("KEY_LAST_INSERT", time).apply()
}

/**
 * Returns the stored code as is; only an empty value triggers the device-locale check, so a stored
 * code not in SUPPORT_LANGUAGE is still returned. Example: with nothing stored and a device
 * language of fr, the result is en.
 */
fun AppPreference.getLanguage(): String {
    val language = preferences.getString("KEY_LANGUAGE", "") as String
    if (language.isEmpty()) {
        // No stored choice: use the device language when it is supported
        return (if (SUPPORT_LANGUAGE.contains(Locale.getDefault().language)) Locale.getDefault() else Locale.ENGLISH).language
    }
    // The key is read a second time; the elvis only takes effect if getString yields null.
    return preferences.getString("KEY_LANGUAGE", "") ?: Locale.ENGLISH.language
}

fun AppPreference.setSkipAutoConnect(skip: Boolean) {
    preferences.edit().putBoolean("KEY_SKIP_AUTO_CONNECT", skip).apply()
}

fun AppPreference.getSkipAutoConnect(): Boolean {
    return preferences.getBoolean("KEY_SKIP_AUTO_CONNECT", false)
}

fun AppPreference.setSkipIntro(skip: Boolean) {
    preferences.edit().putBoolean("KEY_SKIP_INTRO", skip).apply()
}

fun AppPreference.saveAcceptedPrivacy(accepted: Boolean) {
    preferences.edit().putBoolean("KEY_SKIP_PRIVACY", accepted).apply()
}

fun AppPreference.saveIsManuallyDisconnected(disconnected: Boolean) {
    preferences.edit().putBoolean("KEY_MANUALLY_DISCONNECTED", disconnected).apply()
}

fun AppPreference.setConnectedMillis(millis: Long) {
    preferences.edit().putLong("KEY_CONNECTED_MILLIS", millis).apply()
}

fun AppPreference.getDefaultVpnProtocol(): ConnectionType {
    val value = preferences.getInt("KEY_SETTING_DEFAULT_VPN_PROTOCOL", 0)
    // A stored 0 maps to WIREGUARD without an ordinal lookup, so WIREGUARD is also the result when
    // nothing is stored or the value matches no ordinal.
    if (value == 0) {
        return ConnectionType.WIREGUARD
    }
    return ConnectionType.values().firstOrNull { it.ordinal == value } ?: ConnectionType.WIREGUARD
}

fun AppPreference.getVpnProtocol(): ConnectionType {
    val value = preferences.getInt("KEY_SETTING_VPN_PROTOCOL", 0)
    // Unlike getDefaultVpnProtocol, 0 is looked up as an ordinal, so an absent key gives the
    // constant with ordinal 0; only unmatched values give RECOMMEND.
    return ConnectionType.values().firstOrNull { it.ordinal == value } ?: ConnectionType.RECOMMEND
}

fun AppPreference.setVpnProtocol(connectionType: ConnectionType) {
    // Stored by ordinal, so reordering the ConnectionType constants changes what saved values
    // mean.
    preferences.edit().putInt("KEY_SETTING_VPN_PROTOCOL", connectionType.ordinal).apply()
}

fun AppPreference.getSplitTunnelingApps(): List<String> {
    val string = preferences.getString("KEY_SETTING_SPLIT_TUNNELING", "")
    // The parameterized List<String> type lets Moshi decode a JSON array of strings; an empty key,
    // bad JSON or a null result all end in emptyList.
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    if (!string.isNullOrEmpty()) {
        val list = runCatching { moshi.adapter<List<String>>(type).fromJson(string) }.getOrNull()
        if (list != null) {
            return list
        }
    }
    return emptyList()
}

fun AppPreference.getAppTheme(): AppThemeMode {
    val value = preferences.getInt("KEY_APP_THEME", 0)
    // The theme is stored by its ordinal; unknown values fall back to the first theme
    return AppThemeMode.values().firstOrNull { it.ordinal == value } ?: AppThemeMode.SYSTEM
}

fun AppPreference.getDeviceCount(): Int {
    return preferences.getInt("KEY_DEVICE_COUNT", 0)
}

fun AppPreference.setDeviceCount(count: Int) {
    preferences.edit().putInt("KEY_DEVICE_COUNT", count).apply()
}

/**
 * The branch is chosen by the runtime type of default, not by what is stored. Reified T lets the
 * last branch build a Moshi adapter for T. Example: readValue("k", 5) uses getInt and returns 5
 * when the key is missing.
 */
inline fun <reified T : Any> AppPreference.readValue(key: String, default: T): T {
    // Values are read by their type; other objects are read back from JSON
    val value: Any? = when (default) {
        is String -> preferences.getString(key, default)
        is Float -> preferences.getFloat(key, default)
        is Int -> preferences.getInt(key, default)
        is Long -> preferences.getLong(key, default)
        is Boolean -> preferences.getBoolean(key, default)
        else -> preferences.getString(key, null)?.let { runCatching { moshi.adapter(T::class.java).fromJson(it) }.getOrNull() }
    }
    // For object types a missing key or failed decode leaves value null, so default is returned; a
    // result that is not a T also falls back to default.
    return value as? T ?: default
}

/**
 * Counterpart to readValue: the same type branches pick the editor call, so a value written here
 * reads back when readValue gets a default of the same type. Types outside the five listed, Double
 * included, go through the JSON branch.
 */
inline fun <reified T : Any> AppPreference.set(key: String, value: T?) {
    if (value == null) {
        // Null deletes the key rather than storing a marker, so readValue then returns its
        // default.
        remove(key)
        return
    }
    val editor = preferences.edit()
    // Values are stored by their type; other objects are written as JSON
    when (value) {
        is String -> editor.putString(key, value)
        is Float -> editor.putFloat(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Boolean -> editor.putBoolean(key, value)
        else -> editor.putString(key, moshi.adapter(T::class.java).toJson(value))
    }
    editor.apply()
}

fun EncryptedPreference.readUserInfo(): UserInfoDto? {
    val string = preferences.getString("KEY_USER_INFO", "")
    if (string.isNullOrEmpty()) {
        return null
    }
    return runCatching { moshi.adapter(UserInfoDto::class.java).fromJson(string) }.getOrNull()
}

fun EncryptedPreference.writeUserInfo(userInfo: UserInfoDto?) {
    if (userInfo != null) {
        preferences.edit().putString("KEY_USER_INFO", moshi.adapter(UserInfoDto::class.java).toJson(userInfo)).apply()
        return
    }
    remove("KEY_USER_INFO")
}

fun EncryptedPreference.isPremium(): Boolean {
    // False when no user info is stored or it fails to decode, since the safe call yields null and
    // null == true is false.
    return readUserInfo()?.isPremium == true
}

fun EncryptedPreference.getCachedAppSettings(): AppSettingResultDto? {
    val string = preferences.getString("KEY_APP_SETTINGS", "")
    if (string.isNullOrEmpty()) {
        return null
    }
    return runCatching { moshi.adapter(AppSettingResultDto::class.java).fromJson(string) }.getOrNull()
}

fun EncryptedPreference.saveAppSettings(appSettings: AppSettingResultDto?) {
    if (appSettings != null) {
        preferences.edit().putString("KEY_APP_SETTINGS", moshi.adapter(AppSettingResultDto::class.java).toJson(appSettings)).apply()
        return
    }
    remove("KEY_APP_SETTINGS")
}

fun EncryptedPreference.readCurrentServer(): ServerInfo? {
    val string = preferences.getString("KEY_SERVER_INFO", "")
    if (string.isNullOrEmpty()) {
        return null
    }
    return runCatching { moshi.adapter(ServerInfo::class.java).fromJson(string) }.getOrNull()
}

fun EncryptedPreference.saveServerInfoInternal(serverInfo: ServerInfo?) {
    if (serverInfo != null) {
        preferences.edit().putString("KEY_SERVER_INFO", moshi.adapter(ServerInfo::class.java).toJson(serverInfo)).apply()
        return
    }
    remove("KEY_SERVER_INFO")
}

fun EncryptedPreference.getNodeInfo(): NodeInfo? {
    val string = preferences.getString("KEY_NODE_INFO", "")
    if (string.isNullOrEmpty()) {
        return null
    }
    return runCatching { moshi.adapter(NodeInfo::class.java).fromJson(string) }.getOrNull()
}

// Whether the saved selection is a multi-hop node (getNodeInfo) rather than a single server
fun EncryptedPreference.setConnected(connected: Boolean) {
    // A plain boolean flag that hasConnectedNode reads back, false until first set.
    preferences.edit().putBoolean("KEY_CONNECTED_NODE", connected).apply()
}

fun EncryptedPreference.hasConnectedNode(): Boolean {
    return preferences.getBoolean("KEY_CONNECTED_NODE", false)
}

fun EncryptedPreference.getRecentLocationIds(): List<Long> {
    // The key name comes from StringJNI.getXdd(); the stored value is a JSON array of ids, and an
    // empty value or bad JSON gives emptyList.
    val string = preferences.getString(StringJNI.getXdd(), "")
    // javaObjectType gives the boxed java.lang.Long, because list elements are objects and the
    // primitive long class cannot be a type argument.
    val type = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
    if (!string.isNullOrEmpty()) {
        val list = runCatching { moshi.adapter<List<Long>>(type).fromJson(string) }.getOrNull()
        if (list != null) {
            return list
        }
    }
    return emptyList()
}

// The city of the last connection, or null before any
fun EncryptedPreference.getLastConnectedCityId(): Long? {
    // The key comes from StringJNI.getXee(); 0 doubles as the missing default, so a stored id of 0
    // also reads as null.
    return preferences.getLong(StringJNI.getXee(), 0L).takeIf { it != 0L }
}
