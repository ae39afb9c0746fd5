/*
 * Ties a protocol settings screen to VPN state: invoking the class with a scope starts two
 * collectors in that scope. The first shows or hides the header's connected label as connection
 * states arrive. The second watches the view model's visible flag and, when it is true, has each
 * home fragment in the same fragment manager run a reconnect coroutine.
 */
package app.protocol.settings

import android.view.View
import app.home.collect.ReconnectVpnCoroutine
import app.ui.binding.ProtocolBaseBinding
import app.ui.binding.textVpnConnected
import app.protocol.settings.ProtocolSettingsViewModel
import app.ui.effects.launchAndCollect
import com.zalmenex.client.android.ui.home.HomeFragment
import com.zalmenex.client.android.ui.setting.protocol.SettingsProtocolFragment
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class LoadDataCoroutine(
    private val viewModel: ProtocolSettingsViewModel,
    private val fragment: SettingsProtocolFragment
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            viewModel.vpnManager.connectionState.collect(ConnectionStateCollector(fragment))
        }
        // Collecting the state flow delivers the current value first, then each change; equal
        // values are not re-emitted, so the reconnect runs once each time the flag turns true.
        scope.launchAndCollect(viewModel.visible.asStateFlow()) { activateProgressAndWait ->
            if (activateProgressAndWait) {
                // Ask every home screen next to this one to refresh.
                val fragments = fragment.parentFragmentManager.fragments
                for (element in fragments) {
                    if (element is HomeFragment) {
                        // The coroutine is started through the home fragment's own view model, and
                        // ReconnectVpnCoroutine is built from that same view model.
                        element.viewModel.launch(false) { ReconnectVpnCoroutine(element.viewModel) }
                    }
                }
            }
        }
    }

    private class ConnectionStateCollector(private val fragment: SettingsProtocolFragment) : FlowCollector<ConnectionState> {
        override suspend fun emit(connectionState: ConnectionState) {
            // Any state other than CONNECTED, CONNECTING included, hides the label; GONE also
            // removes its layout space.
            fragment.binding.header.textVpnConnected.visibility =
                if (connectionState == ConnectionState.CONNECTED) View.VISIBLE else View.GONE
        }
    }
}
