package history

import app.settings.AppPreference
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager

/** Registered in the app module with the preferences and the VPN manager. */
class HistoryViewModel(
    val appPreference: AppPreference,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel()
