package app.setting.autoconnect

import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.data.repository.UserRepository
import app.settings.AppPreference
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import com.zalmenex.client.data.model.domain.Country
import kotlinx.coroutines.flow.MutableStateFlow

/** The auto-connect settings screen's view model: the auto-connect preferences, the VPN and the locations to pick from. */
class DashboardViewModel(
    val repository: MapRepository,
    val connectionStatus: AppPreference,
    val vpnController: VpnBehaviorManager,
    val serverStore: ServerRepository,
    val userRepository: UserRepository,
) : RefreshTokenViewModel() {
    val locations = MutableStateFlow<List<Country>>(emptyList())

    /** The VPN connection state (the auto-connect screen schedules auto-connect once it is known). */
    val connectionLiveData get() = vpnController.connectionState
}
