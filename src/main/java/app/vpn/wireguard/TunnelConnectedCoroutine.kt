/*
 * Delegates the tunnel-connected step to the service's handshake monitoring and suspends on it.
 */
package app.vpn.wireguard

import com.zalmenex.client.vpn.wireguard.WireguardService

suspend fun tunnelConnectedCoroutine(service: WireguardService) {
    service.monitorHandshake()
}
