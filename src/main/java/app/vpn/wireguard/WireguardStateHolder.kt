package app.vpn.wireguard

import connection.DisconnectReason
import db.TunnelTraffic
import java.util.concurrent.atomic.AtomicReference

/** The state of the WireGuard tunnel, as the WireguardService runs it. */
enum class WireguardState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}

/** Told of the WireGuard service's state, traffic and errors (the WireguardBehavior). */
interface WireguardListener {
    fun onStatsUpdate(stats: TunnelTraffic)

    fun onStateChanged(newState: WireguardState)

    fun onError(throwable: Throwable)
}

/** The WireGuard service's state, shared with the listener that the app registers. */
object WireguardStateHolder {
    val state = AtomicReference(WireguardState.DISCONNECTED)
    val listener = AtomicReference<WireguardListener?>(null)

    fun updateState(newState: WireguardState) {
        state.set(newState)
        listener.get()?.onStateChanged(newState)
    }

    fun handleDisconnect(reason: DisconnectReason) = reportError(reason)

    fun reportError(error: Throwable) {
        listener.get()?.onError(error)
    }
}
