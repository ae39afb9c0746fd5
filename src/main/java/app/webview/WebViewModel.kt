package app.webview

import app.settings.AppPreference
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import db.ConnectionState
import kotlinx.coroutines.flow.StateFlow

/** The web-view screen's view model: the VPN state shown in its header. */
class WebViewModel(
    val appPreference: AppPreference,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    val state: StateFlow<ConnectionState> get() = vpnBehaviorManager.connectionState
}
