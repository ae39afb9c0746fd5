package app.boardlist.stats

import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The location host screen's view model: the current server's score. */
class HostBoardListViewModel(
    val serverRepository: ServerRepository,
    val repository: MapRepository,
    val vpnConnection: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    val statsProvider: ServerRepository get() = serverRepository
    val scoreState = MutableStateFlow(0)

    /** The current server's score (0-100), which the screen's waves show. */
    val connectProgress: StateFlow<Int> get() = scoreState

    init {
        @Suppress("UNCHECKED_CAST")
        requestRefresh(false, LoadStats(this) as Function2<Any?, Any?, Any?>)
    }

    private class LoadStats(private val viewModel: HostBoardListViewModel) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = StatsLoadCoroutine(viewModel).invoke()
    }
}
