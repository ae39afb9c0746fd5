package app.protocol.settings

import app.settings.AppPreference
import app.settings.ConnectionType
import app.settings.getVpnProtocol
import app.ui.RefreshTokenViewModel
import app.ui.requestRefresh
import app.vpn.behavior.VpnBehaviorManager
import kotlinx.coroutines.CoroutineScope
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

    /** Runs [block] as a job of this view model (requestRefresh). */
    fun launch(showLoading: Boolean, block: suspend CoroutineScope.() -> Unit) = requestRefresh(showLoading = showLoading, block = block)
}
