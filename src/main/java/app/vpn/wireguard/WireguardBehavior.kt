/*
 * Adapts the WireGuard service to VpnBehavior. Commands go to the service as foreground-service
 * intents. State comes back through a listener stored in WireguardStateHolder. That listener
 * copies traffic stats, maps WireguardState to ConnectionState and emits errors on the base
 * class's scope. The holder's current state is applied before the listener is installed.
 */
package app.vpn.wireguard

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.vpn.behavior.VpnBehavior
import config.ConfigRepository
import db.ConnectionState
import db.TunnelTraffic
import com.zalmenex.client.vpn.wireguard.WireguardService
import kotlinx.coroutines.launch

class WireguardBehavior(
    private val context: Context,
    dispatcher: ConfigRepository
) : VpnBehavior(dispatcher) {

    init {
        val listener = object : WireguardListener {

            override fun onStatsUpdate(stats: TunnelTraffic) {
                _trafficStats.value = stats
            }

            override fun onStateChanged(newState: WireguardState) {

                _connectionState.value = when (newState) {

                    WireguardState.CONNECTED ->
                        ConnectionState.CONNECTED

                    WireguardState.CONNECTING ->
                        ConnectionState.CONNECTING

                    WireguardState.DISCONNECTED ->
                        ConnectionState.NOT_CONNECTED
                }
            }

            override fun onError(throwable: Throwable) {
                scope.launch {
                    _errors.emit(throwable)
                }
            }
        }

        // Applying the stored state first keeps a tunnel that is already running from showing as
        // disconnected until its next change.
        listener.onStateChanged(
            WireguardStateHolder.state.get()
        )

        WireguardStateHolder.listener.set(listener)
    }

    override fun connect() {
        sendAction("ACTION_CONNECT_VPN")
    }

    /**
     * Sends the disconnect intent before the base class's own disconnect handling runs.
     */
    override fun disconnect() {
        sendAction("ACTION_DISCONNECT_VPN")
        super.disconnect()
    }

    override fun reconnect() {
        sendAction("ACTION_RECONNECT_VPN")
    }

    private fun sendAction(action: String) {
        val intent = Intent(
            context,
            WireguardService::class.java
        )
        intent.action = action
        // Goes through startForegroundService so the service can be started from the background,
        // and that service must then call startForeground.
        ContextCompat.startForegroundService(context, intent)
    }
}
