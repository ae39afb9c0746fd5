/*
 * Reconnects the VPN by first marking the UI as Connecting. It then tries to end the current
 * session for up to two seconds. It reconnects through the active behavior whether or not that
 * step finished.
 */
package app.home.collect

import app.home.collect.HomeViewModel.VpnStateUi
import kotlinx.coroutines.withTimeoutOrNull

suspend fun ReconnectVpnCoroutine(viewModel: HomeViewModel)  {
    if (viewModel.vpnStateUi.value != VpnStateUi.Connecting)
        viewModel.vpnStateUi.value = VpnStateUi.Connecting
    val sessionId = viewModel.serverRepository.getCurrentServer()?.sessionId
    if (sessionId != null) {
        withTimeoutOrNull(2_000) {
            ReconnectInnerCoroutine(viewModel, sessionId)
        }
    }
    viewModel.vpnBehaviorManager.activeBehavior().reconnect()

}
