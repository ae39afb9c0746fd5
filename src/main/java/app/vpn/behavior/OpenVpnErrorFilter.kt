package app.vpn.behavior

import kotlinx.coroutines.flow.FlowCollector

/** Passes values on while the OpenVPN protocol is in use. */
class OpenVpnErrorFilter<T>(
    private val originalCollector: FlowCollector<T>,
    private val vpnBehaviorManager: VpnBehaviorManager
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (!vpnBehaviorManager.usesWireguard()) {
            originalCollector.emit(value)
        }
    }
}
