package app.vpn.wireguard

import com.zalmenex.client.vpn.wireguard.WireguardService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

suspend fun launchIoCoroutine(service: WireguardService, block: suspend CoroutineScope.() -> Unit) {
    try {
        withContext(service.getTunnelStateProvider().dispatcher(), block)
    } catch (e: Exception) {
        if (e is CancellationException) {
            throw e
        }
        WireguardStateHolder.reportError(e)
        service.onTunnelDisconnected()
    }
}
