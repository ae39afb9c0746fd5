/*
 * Drops NOT_CONNECTED while WireguardService.disconnecting.get() is true, with the flag read at
 * each emit. Every other state passes, and so does NOT_CONNECTED when the flag is false.
 */
package app.vpn.behavior

import com.zalmenex.client.vpn.wireguard.WireguardService
import db.ConnectionState
import kotlinx.coroutines.flow.FlowCollector

class VpnStateFilterCollector<T>(
    private val originalCollector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (!(WireguardService.running.run { WireguardService.disconnecting.get() } && value == ConnectionState.NOT_CONNECTED)) {
            originalCollector.emit(value)
        }
    }
}
