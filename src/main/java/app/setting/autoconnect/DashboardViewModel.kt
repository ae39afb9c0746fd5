package app.setting.autoconnect

import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.data.repository.UserRepository
import app.settings.AppPreference
import app.settings.setAutoConnectMode
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import db.ConnectionState
import kotlinx.coroutines.flow.StateFlow

/** The auto-connect settings screen's view model. */
class DashboardViewModel(
    val mapRepository: MapRepository,
    val appPreference: AppPreference,
    val vpnController: VpnBehaviorManager,
    val serverStore: ServerRepository,
    val userRepository: UserRepository,
) : RefreshTokenViewModel() {
    val connectionStatus: StateFlow<ConnectionState> get() = vpnController.connectionState

    fun setAutoConnectMode(mode: Int) = appPreference.setAutoConnectMode(mode)
}
