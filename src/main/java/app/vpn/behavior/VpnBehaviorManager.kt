package app.vpn.behavior

import android.content.Context
import app.settings.AppPreference
import app.settings.ConnectionType
import app.settings.getDefaultVpnProtocol
import app.settings.getVpnProtocol
import app.vpn.wireguard.WireguardBehavior
import com.zalmenex.client.vpn.wireguard.WireguardService
import config.ConfigRepository
import db.ConnectionState
import db.TunnelTraffic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Owns the WireGuard and OpenVPN behaviours and runs the VPN over the protocol that the settings
 * choose; the connection state, traffic and errors of that protocol are shared here.
 */
class VpnBehaviorManager(
    context: Context,
    val preferences: AppPreference,
    dispatcher: ConfigRepository
) {
    private val wireguard = WireguardBehavior(context, dispatcher)
    private val openVpn = OpenVpnBehavior(context, dispatcher)
    private val scope = CoroutineScope(dispatcher.io() + SupervisorJob())
    private val state = MutableStateFlow(ConnectionState.NOT_CONNECTED)

    val connectionState: StateFlow<ConnectionState> = state.asStateFlow()
    val connectionStats = MutableStateFlow(TunnelTraffic())
    val errorFlow: Flow<Throwable> = merge(ErrorFilterFlow(wireguard.errors, this), CatchErrorFlow(openVpn.errors, this))

    init {
        merge(
            VpnStateFilterFlow(StateFilterFlow(wireguard.getConnectionState(), this)),
            FilterNotFlow(OpenVpnStateFlow(openVpn.getConnectionState(), this))
        ).onEach { state.value = it }.launchIn(scope)
        StatusFilterFlow(wireguard.getTrafficStats(), this).onEach { connectionStats.value = it }.launchIn(scope)
    }

    fun usesWireguard(): Boolean {
        val protocol = preferences.getVpnProtocol()
        return (if (protocol == ConnectionType.RECOMMEND) preferences.getDefaultVpnProtocol() else protocol) == ConnectionType.WIREGUARD
    }

    fun activeBehavior(): VpnBehavior = if (usesWireguard()) wireguard else openVpn

    /** Whether the WireGuard service is running. */
    fun isRunning(): Boolean = WireguardService.running.get()

    fun connect() = activeBehavior().connect()

    fun disconnect() = activeBehavior().disconnect()

    fun isConnected(): Boolean = connectionState.value == ConnectionState.CONNECTED
}
