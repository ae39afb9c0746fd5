/*
 * Wraps a collector and reads the static serviceState again on every emit. For example, state 3
 * with CONNECTED passes, and state 1 with NOT_CONNECTED also passes.
 */
package app.vpn.behavior

import db.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import de.blinkt.openvpn.core.OpenVPNService as VpnServiceBase

class FilterNotCollector<T>(
    private val originalCollector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Drops NOT_CONNECTED while protocol 2 or 3 is active
        val protocol = VpnServiceBase.serviceState
        if (!((protocol == 3 || protocol == 2) && value == ConnectionState.NOT_CONNECTED)) {
            originalCollector.emit(value)
        }
    }
}
