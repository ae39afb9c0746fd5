/*
 * Delegates to the wrapped OpenVpnStateFlow and adds a FilterNotCollector for each collection, so
 * the service-state check runs on every connection state.
 */
package app.vpn.behavior

import db.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotFlow(
    private val original: OpenVpnStateFlow
) : Flow<ConnectionState> {

    override suspend fun collect(collector: FlowCollector<ConnectionState>) {
        val filteredCollector = FilterNotCollector(collector)
        original.collect(filteredCollector)
    }
}
