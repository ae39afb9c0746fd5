/*
 * Builds on StateFilterFlow, whose StateFilterCollector runs first and VpnStateFilterCollector
 * second. A state must pass both the usesWireguard() check and the disconnecting check.
 */
package app.vpn.behavior

import db.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VpnStateFilterFlow(
    private val original: StateFilterFlow
) : Flow<ConnectionState> {

    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        val filteredCollector = VpnStateFilterCollector(collector)
        original.collect(filteredCollector)
    }
}
