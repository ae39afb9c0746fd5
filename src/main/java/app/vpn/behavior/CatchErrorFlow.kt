package app.vpn.behavior

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow as m_2

class CatchErrorFlow(
    private val original: m_2<Throwable>,
    private val vpnBehaviorManager: VpnBehaviorManager
) : Flow<Throwable> {

    override suspend fun collect(collector: FlowCollector<Throwable>) {
        val filteredCollector = OpenVpnErrorFilter(collector, vpnBehaviorManager)
        original.collect(filteredCollector)
    }
}
