package app.vpn.behavior

import db.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/** The OpenVPN behaviour's connection state, while the OpenVPN protocol is in use. */
class OpenVpnStateFlow(
    private val original: StateFlow<ConnectionState>,
    private val vpnBehaviorManager: VpnBehaviorManager
) : Flow<ConnectionState> {

    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        original.collect(OpenVpnErrorFilter(collector, vpnBehaviorManager))
    }
}
