package app.protocol.settings

import app.settings.AppPreference
import app.settings.ConnectionType
import app.settings.getVpnProtocol
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import kotlinx.coroutines.flow.MutableStateFlow

/** The protocol-settings screen's view model (also named BookmarkViewModel and protocol.ProtocolViewModel by its callers). */
class ProtocolSettingsViewModel(
    val appPreference: AppPreference,
    val vpnManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    data class ProtocolState(val protocol: ConnectionType)

    val protocol: ConnectionType get() = appPreference.getVpnProtocol()
    val state = MutableStateFlow(ProtocolState(protocol))
    val visible = MutableStateFlow(false)
}
