package app.setting.theme

import app.settings.AppPreference
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import db.ConnectionState
import kotlinx.coroutines.flow.StateFlow

/** The theme screen's view model: the preferences and the VPN state shown in its header. */
class SettingThemeViewModel(
    val preferences: AppPreference,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    val languageState: StateFlow<ConnectionState> get() = vpnBehaviorManager.connectionState
    val sealer = history.ConnectionStates(vpnBehaviorManager)
}
