/*
 * Filters connection states from a StateFlow through StateFilterCollector. The current state comes
 * first on collect and is dropped as well if usesWireguard() is false then.
 */
package app.vpn.behavior

import db.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class StateFilterFlow(
    private val original: StateFlow<ConnectionState>,
    private val vpnBehaviorManager: VpnBehaviorManager
) : Flow<ConnectionState> {

    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        val filteredCollector = StateFilterCollector(collector, vpnBehaviorManager)
        // A StateFlow re-sends only changed values, so a state dropped earlier is not delivered
        // when the check turns true.
        original.collect(filteredCollector)
    }
}
