package app.protocol.settings

import app.settings.ConnectionType
import app.settings.setVpnProtocol
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Keeps the protocol chosen on the protocol screen; when the VPN is up, raises `visible` so that the home
 * screen reconnects over it. The next connection runs over the kept protocol.
 */
class ProtocolSwitchTask(
    private val viewModel: ProtocolSettingsViewModel,
    private val type: ConnectionType,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.protocol == type) return
        viewModel.appPreference.setVpnProtocol(type)
        viewModel.state.value = ProtocolSettingsViewModel.ProtocolState(type)
        viewModel.visible.value = viewModel.vpnManager.connectionState.value == ConnectionState.CONNECTED
    }
}
