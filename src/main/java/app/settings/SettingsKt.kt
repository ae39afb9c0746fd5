package app.settings

import com.squareup.moshi.Types
import com.zalmenex.client.data.model.domain.ServerInfo
import com.zalmenex.client.data.model.dto.DnsServer
import q.AutoConnectModeMapper
import app.core.ConnectionType
import java.util.Locale

val SUPPORT_LANGUAGE: List<String> = listOf(
    Locale.ENGLISH.language,
    Locale.JAPAN.language,
    Locale.KOREA.language,
    "vi",
    "ar",
    "es",
    "zh"
)

fun AppPreference.getAutoConnectMode(): Int {
    val value = preferences().getInt("KEY_SETTING_AUTO_CONNECT", 0)
    // The mode is stored by its ordinal; unknown values fall back to the first mode
    return AutoConnectModeMapper.values(4).firstOrNull { AutoConnectModeMapper.ordinal(it) == value } ?: 1
}

fun AppPreference.setAutoConnectMode(mode: Int) {
    // 0 stands for a missing mode
    if (mode == 0) {
        throw NullPointerException()
    }
    preferences().edit().putInt("KEY_SETTING_AUTO_CONNECT", mode - 1).apply()
}

fun AppPreference.getAutoConnectServer(): ServerInfo? {
    val string = preferences().getString("KEY_SETTING_AUTO_CONNECT_SERVER", "")
    if (string.isNullOrEmpty()) {
        return null
    }
    return runCatching { moshi().adapter(ServerInfo::class.java).fromJson(string) }.getOrNull()
}

fun AppPreference.setAutoConnectServer(serverInfo: ServerInfo?) {
    if (serverInfo != null) {
        preferences().edit().putString("KEY_SETTING_AUTO_CONNECT_SERVER", moshi().adapter(ServerInfo::class.java).toJson(serverInfo)).apply()
        return
    }
    remove("KEY_SETTING_AUTO_CONNECT_SERVER")
}

fun AppPreference.isCyberSecEnabled(): Boolean {
    return preferences().getBoolean("KEY_SETTING_CYBER_SEC", false)
}

fun AppPreference.getDnsServer(): DnsServer? {
    val string = preferences().getString("KEY_SETTING_DNS", "")
    if (string.isNullOrEmpty()) {
        return null
    }
    return runCatching { moshi().adapter(DnsServer::class.java).fromJson(string) }.getOrNull()
}

fun AppPreference.getLastInsertTime(): Long {
    return preferences().getLong("KEY_LAST_INSERT", 0L)
}

fun AppPreference.setLastInsertTime(time: Long) {
    preferences().edit().putLong("KEY_LAST_INSERT", time).apply()
}

fun AppPreference.getLanguage2(): String {
    val language = preferences().getString("KEY_LANGUAGE", "") as String
    if (language.isEmpty()) {
        // No stored choice: use the device language when it is supported
        return (if (SUPPORT_LANGUAGE.contains(Locale.getDefault().language)) Locale.getDefault() else Locale.ENGLISH).language
    }
    return preferences().getString("KEY_LANGUAGE", "") ?: Locale.ENGLISH.language
}

fun AppPreference.setSkipAutoConnect(skip: Boolean) {
    preferences().edit().putBoolean("KEY_SKIP_AUTO_CONNECT", skip).apply()
}

fun AppPreference.getDefaultVpnProtocol(): ConnectionType {
    val value = preferences().getInt("KEY_SETTING_DEFAULT_VPN_PROTOCOL", 0)
    if (value == 0) {
        return ConnectionType.WIREGUARD
    }
    return ConnectionType.values().firstOrNull { it.ordinal == value } ?: ConnectionType.WIREGUARD
}

fun AppPreference.getVpnProtocol(): ConnectionType {
    val value = preferences().getInt("KEY_SETTING_VPN_PROTOCOL", 0)
    return ConnectionType.values().firstOrNull { it.ordinal == value } ?: ConnectionType.RECOMMEND
}

fun AppPreference.setVpnProtocol(connectionType: ConnectionType) {
    preferences().edit().putInt("KEY_SETTING_VPN_PROTOCOL", connectionType.ordinal).apply()
}

fun AppPreference.getSplitTunnelingApps(): List<String> {
    val string = preferences().getString("KEY_SETTING_SPLIT_TUNNELING", "")
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    if (!string.isNullOrEmpty()) {
        val list = runCatching { moshi().adapter<List<String>>(type).fromJson(string) }.getOrNull()
        if (list != null) {
            return list
        }
    }
    return emptyList()
}

fun AppPreference.getAppTheme(): Int {
    val value = preferences().getInt("KEY_APP_THEME", 0)
    // The theme is stored by its ordinal; unknown values fall back to the first theme
    return AutoConnectModeMapper.values(3).firstOrNull { AutoConnectModeMapper.ordinal(it) == value } ?: 1
}

fun AppPreference.getDeviceCount(): Int {
    return preferences().getInt("KEY_DEVICE_COUNT", 0)
}

fun AppPreference.setDeviceCount(count: Int) {
    preferences().edit().putInt("KEY_DEVICE_COUNT", count).apply()
}
