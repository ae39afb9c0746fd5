package history

import app.settings.AppPreference
import app.settings.getAutoConnectMode
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import db.ConnectionState
import kotlinx.coroutines.flow.StateFlow

/**
 * The settings screens' view model (settings, VPN connection, tools and kill-switch tutorial): the preferences
 * and the VPN state shown in their headers.
 */
class SettingsViewModel(
    val appPreference: AppPreference,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    val preferences: AppPreference get() = appPreference
    val vpnConfigurationStore: AppPreference get() = appPreference
    val preferenceFlows = ConnectionStates(vpnBehaviorManager)
    val sealer: ConnectionStates get() = preferenceFlows

    /** Whether auto-connect is on (any mode but OFF, which getAutoConnectMode hands out as 1). */
    fun isAutoConnectEnabled(): Boolean = appPreference.getAutoConnectMode() != 1
}

/** The VPN connection state, as the settings screens read it (`preferenceFlows.flow()`, `sealer.flow()`). */
class ConnectionStates(private val vpnBehaviorManager: VpnBehaviorManager) {
    fun flow(): StateFlow<ConnectionState> = vpnBehaviorManager.connectionState
}
