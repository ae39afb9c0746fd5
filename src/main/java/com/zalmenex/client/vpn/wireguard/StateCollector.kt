/*
 * Reacts to every value emitted by a flow by retrying the WireGuard connection, ignoring the value
 * itself. If the connection check passes, it connects at once; otherwise it marks the state
 * CONNECTING, refreshes the foreground notification and registers the service's network callback
 * to wait for a network.
 */
package com.zalmenex.client.vpn.wireguard

import app.vpn.wireguard.WireguardState
import app.vpn.wireguard.WireguardStateHolder
import connection.ConnectionChecker
import kotlinx.coroutines.flow.FlowCollector

class StateCollector<T>(private val service: WireguardService) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        retryConnection()
    }

    suspend fun retryConnection() {
        try {
            // Removed first because the same NetworkCallback cannot be registered twice.
            service.connectivityManager.unregisterNetworkCallback(service.networkCallback)
        } catch (e: Exception) {
            // The callback may not be registered yet
        }
        if (ConnectionChecker.check(service.dispatcherProvider.io())) {
            service.connect(3)
            return
        }
        WireguardStateHolder.updateState(WireguardState.CONNECTING)
        service.updateForegroundNotification()
        service.connectivityManager.registerNetworkCallback(service.networkRequest, service.networkCallback)
    }
}
