package app.vpn.behavior

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.zalmenex.client.vpn.openvpn.OVPNService
import config.ConfigRepository
import db.ConnectionState
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.launch

/** Runs the VPN over OpenVPN: drives the OVPNService and follows the engine's state. */
class OpenVpnBehavior(
    private val context: Context,
    dispatcher: ConfigRepository
) : VpnBehavior(dispatcher) {

    init {
        VpnStatus.addStateListener(object : VpnStatus.StateListener {
            override fun updateState(state: String?, logMessage: String?, localizedResId: Int, level: ConnectionStatus?, intent: Intent?) {
                _connectionState.value = when (level) {
                    ConnectionStatus.LEVEL_CONNECTED -> ConnectionState.CONNECTED
                    ConnectionStatus.LEVEL_NOTCONNECTED -> ConnectionState.NOT_CONNECTED
                    else -> ConnectionState.CONNECTING
                }
            }

            override fun onReason(reason: Throwable) {
                scope.launch { _errors.emit(reason) }
            }
        })
    }

    override fun connect() {
        sendAction(null)
    }

    override fun disconnect() {
        sendAction("de.blinkt.openvpn.DISCONNECT_VPN")
        super.disconnect()
    }

    override fun reconnect() {
        sendAction("ACTION_RECONNECT")
    }

    private fun sendAction(action: String?) {
        ContextCompat.startForegroundService(context, Intent(context, OVPNService::class.java).setAction(action))
    }
}
