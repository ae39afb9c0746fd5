/*
 * Wraps a suspend block so it runs on the service's IO dispatcher. Any failure other than
 * cancellation is reported to the state holder and ends the tunnel through the service.
 */
package app.vpn.wireguard

import com.zalmenex.client.vpn.wireguard.WireguardService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

fun LaunchIoCoroutine(service: WireguardService, block: suspend CoroutineScope.() -> Unit): suspend CoroutineScope.() -> Unit = {
    try {
        withContext(service.dispatcherProvider.io(), block)
    } catch (e: Exception) {
        // Cancellation is rethrown so that coroutine cancellation still propagates instead of
        // being treated as a tunnel error.
        if (e is CancellationException) {
            throw e
        }
        WireguardStateHolder.reportError(e)
        service.onTunnelDisconnected()
    }
}
