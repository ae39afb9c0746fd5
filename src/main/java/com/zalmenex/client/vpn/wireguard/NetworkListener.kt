/*
 * Waits for a network to become available, then starts a WireGuard connection on the service once
 * the connection check passes or the wait runs out.
 */
package com.zalmenex.client.vpn.wireguard

import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.lifecycleScope
import connection.ConnectionChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkListener(private val wireguardService: WireguardService) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Unregisters itself at once, so later network events cannot launch a second connect
        // attempt.
        wireguardService.connectivityManager.unregisterNetworkCallback(this)
        wireguardService.lifecycleScope.launch {
            // Polls the connection every 200 ms, at most 10 times, then connects either way
            var count = 0
            // Ten failed checks mean ten 200 ms delays, about 2 seconds, before connect(3) runs.
            while (!ConnectionChecker.check(wireguardService.dispatcherProvider.io()) && count < 10) {
                delay(200)
                count++
            }
            wireguardService.connect(3)
        }
    }
}
