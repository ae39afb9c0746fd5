/*
 * Passes each error from a shared flow to the collector through an OpenVpnErrorFilter built with
 * the manager. Collection only ends by cancellation, since a SharedFlow never completes.
 */
package app.vpn.behavior

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class CatchErrorFlow(
    private val original: SharedFlow<Throwable>,
    private val vpnBehaviorManager: VpnBehaviorManager
) : Flow<Throwable> {

    override suspend fun collect(collector: FlowCollector<Throwable>) {
        val filteredCollector = OpenVpnErrorFilter(collector, vpnBehaviorManager)
        original.collect(filteredCollector)
    }
}
