package app.vpn.behavior

import db.TrafficStats2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StatusFilterFlow(
    private val original: StateFlow<TrafficStats2>,
    private val vpnBehaviorManager: VpnBehaviorManager
) : Flow<TrafficStats2> {

    override suspend fun collect(collector: FlowCollector<TrafficStats2>) {
        val filteredCollector = StatusFilterCollector(collector, vpnBehaviorManager)
        original.collect(filteredCollector)
    }
}
