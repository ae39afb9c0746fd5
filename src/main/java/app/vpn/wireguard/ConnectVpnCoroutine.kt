/*
 * Builds a suspend block that asks the server provider to connect, then either brings the tunnel
 * up or reports why it could not. The returned connection state picks one branch. A server state
 * raises the backend tunnel with that server. The idle, disconnected, paused, connecting and
 * fallback branches each show a notification, mark the shared holder DISCONNECTED, record a
 * matching disconnect reason and stop the service. The reconnecting branch only sets
 * skip-auto-connect and records a reason.
 */
package app.vpn.wireguard

import app.model.ConnectionState
import app.settings.setSkipAutoConnect
import connection.DisconnectReason
import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.domain.NodeInfo
import com.zalmenex.client.data.model.domain.ServerInfo
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.wireguard.WireguardService
import com.wireguard.android.backend.Tunnel
import kotlinx.coroutines.CoroutineScope

fun ConnectVpnCoroutine(protocol: Int, serverId2: Long?, service: WireguardService, node: NodeInfo?, server: ServerInfo): suspend CoroutineScope.() -> Unit = {
    var connectionState: ConnectionState
    // Protocol 3 with a positive server id connects to that server alone
    if (protocol != 3 || serverId2 == null || serverId2 <= 0) {
        // Any other protocol, or a null, zero or negative id, lands here and uses the server's
        // country, city and id; for example, protocol 3 with id 0 takes this path.
        connectionState = service.serverProvider.connect(server.countryId, server.cityId, server.serverId, true, true, node)
    } else {
        // Country and city are left null, so only the given id selects the server, and the fifth
        // flag is false here.
        connectionState = service.serverProvider.connect(null, null, serverId2, true, false, node)
    }
    if (connectionState is ConnectionState.ServerState) {
        service.goBackend.setState(service.statusCallback, Tunnel.State.UP, connectionState.server)
    } else if (connectionState is ConnectionState.Idle) {
        service.showUserRequestNotification(service.getString(R.string.message_token_expire))
        WireguardStateHolder.updateState(WireguardState.DISCONNECTED)
        WireguardStateHolder.handleDisconnect(DisconnectReason.TokenExpiredReason)
        service.stopWireguardService()
    } else if (connectionState is ConnectionState.Disconnected) {
        service.showUserRequestNotification(service.getString(R.string.message_vpn_limit))
        WireguardStateHolder.updateState(WireguardState.DISCONNECTED)
        WireguardStateHolder.handleDisconnect(DisconnectReason.VpnLimitReason)
        service.stopWireguardService()
    } else if (connectionState is ConnectionState.Paused) {
        service.showUserRequestNotification(service.getString(R.string.msg_network_unstable))
        WireguardStateHolder.updateState(WireguardState.DISCONNECTED)
        WireguardStateHolder.handleDisconnect(DisconnectReason.NetworkUnstableReason)
        service.stopWireguardService()
    } else if (connectionState is ConnectionState.Connecting) {
        service.showUserRequestNotification(service.getString(R.string.message_not_allow_reconnect))
        // Unlike the other failure branches, this one also sets skip-auto-connect and cancels
        // InternetService's auto-connect before tearing down.
        service.settings.setSkipAutoConnect(true)
        InternetService.cancelAutoConnect(service)
        WireguardStateHolder.updateState(WireguardState.DISCONNECTED)
        WireguardStateHolder.handleDisconnect(DisconnectReason.ReconnectReason)
        service.stopWireguardService()
    } else if (connectionState is ConnectionState.Reconnecting) {
        // Neither the holder state nor the service is touched here; only auto-connect is skipped
        // and the reason is recorded.
        service.settings.setSkipAutoConnect(true)
        WireguardStateHolder.handleDisconnect(DisconnectReason.ConnectedReason)
    } else {
        service.showUserRequestNotification(service.getString(R.string.msg_unknown_error))
        WireguardStateHolder.updateState(WireguardState.DISCONNECTED)
        WireguardStateHolder.handleDisconnect(DisconnectReason.UnknownReason)
        service.stopWireguardService()
    }
}
