/*
 * Hands the service's IO dispatcher to the config provider's log streamer and suspends on that
 * call.
 */
package app.vpn.wireguard

import com.zalmenex.client.vpn.wireguard.WireguardService

suspend fun streamWireguardLogs(service: WireguardService) {
    val logStreamer = service.vpnConfigProvider
    logStreamer.streamLogs(service.dispatcherProvider.io())
}
