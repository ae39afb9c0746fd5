package app.boardlist.stats

import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import kotlinx.coroutines.flow.MutableStateFlow

/** The location host screen's view model: the current server's score. */
class HostBoardListViewModel(
    val serverRepository: ServerRepository,
    val repository: MapRepository,
    val vpnConnection: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    val statsProvider: ServerRepository get() = serverRepository
    val scoreState = MutableStateFlow(0)
}
