package app.vpn.behavior

import db.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow as k_2

class StateFilterFlow(
    private val original: k_2<ConnectionState>,
    private val vpnBehaviorManager: VpnBehaviorManager
) : Flow<ConnectionState> {

    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        val filteredCollector = StateFilterCollector(collector, vpnBehaviorManager)
        original.collect(filteredCollector)
    }
}
