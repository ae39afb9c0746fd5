package dashboard

import app.setting.autoconnect.DashboardViewModel
import app.settings.setAutoConnectMode
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Keeps the auto-connect mode chosen on the auto-connect screen (1 off, 2 always, 3 on Wi-Fi, 4 on mobile). */
class SetAutoConnectModeCoroutine(
    private val viewModel: DashboardViewModel,
    private val mode: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.connectionStatus.setAutoConnectMode(mode)
}
