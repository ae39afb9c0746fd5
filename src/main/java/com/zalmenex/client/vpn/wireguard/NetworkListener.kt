package com.zalmenex.client.vpn.wireguard

import android.net.ConnectivityManager
import android.net.Network
import d4.H
import db.ConnectionChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NetworkListener(private val wireguardService: WireguardService) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        wireguardService.connectivityManager.unregisterNetworkCallback(this)
        wireguardService.H().launch {
            // Polls the connection every 200 ms, at most 10 times, then connects either way
            var count = 0
            while (!ConnectionChecker.check(wireguardService.tunnelStateProvider.dispatcher) && count < 10) {
                delay(200)
                count++
            }
            wireguardService.connect(3)
        }
    }
}
