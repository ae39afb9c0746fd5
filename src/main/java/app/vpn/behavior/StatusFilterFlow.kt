/*
 * Gives traffic figures from a StateFlow to the collector only while usesWireguard() is true. A
 * StateFlow emits only on change, so skipped figures are not re-sent later.
 */
package app.vpn.behavior

import db.TunnelTraffic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StatusFilterFlow(
    private val original: StateFlow<TunnelTraffic>,
    private val vpnBehaviorManager: VpnBehaviorManager
) : Flow<TunnelTraffic> {

    override suspend fun collect(collector: FlowCollector<TunnelTraffic>) {
        val filteredCollector = StatusFilterCollector(collector, vpnBehaviorManager)
        original.collect(filteredCollector)
    }
}
