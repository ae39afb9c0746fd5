/*
 * Wires the auto-connect screen to two streams in the receiver scope: the VPN connection state
 * drives the header label, and the view model's locations feed the board list. Both collectors are
 * launched as children, so the function returns immediately and they stop when the scope is
 * cancelled.
 */
package app.setting.autoconnect

import android.view.View
import com.zalmenex.client.android.ui.setting.autoconnect.SettingsAutoConnectFragment
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.binding.*

suspend fun CoroutineScope.loadAutoConnectData(fragment: SettingsAutoConnectFragment, viewModel: AutoConnectViewModel) {
    launch {
        // GONE removes the label from layout while not connected.
        fragment.viewModel.vpnController.connectionState.collect { state ->
            fragment.binding.header.textVpnConnected.visibility =
                if (state == ConnectionState.CONNECTED) View.VISIBLE else View.GONE
        }
    }
    launch {
        // Being a StateFlow, it delivers the current list at once and then each change.
        viewModel.locations.asStateFlow().collect { list ->
            fragment.boardListViewModel.updateList(list)
        }
    }
}

/** The auto-connect screen's collectors while it is started: the VPN state and the countries to pick from. */
class LoadAutoConnectDataCoroutine(
    private val fragment: SettingsAutoConnectFragment,
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadAutoConnectData(fragment, viewModel)
}
