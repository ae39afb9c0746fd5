package com.zalmenex.client.vpn.manager

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.settings.VpnAutoConnectMode

/** The network the device is on, and the auto-connect modes that the services compare it with. */
object InternetConnect {
    enum class NetworkType { WIFI, MOBILE, NONE }

    /** The auto-connect mode as getAutoConnectMode() hands it out: VpnAutoConnectMode's ordinal plus one. */
    object AutoConnect {
        val DISABLE = VpnAutoConnectMode.OFF.ordinal + 1
        val ANY = VpnAutoConnectMode.ALWAYS.ordinal + 1
        val WIFI = VpnAutoConnectMode.ON_WIFI.ordinal + 1
        val DATA = VpnAutoConnectMode.ON_MOBILE_NETWORK.ordinal + 1
    }

    fun getNetworkType(connectivityManager: ConnectivityManager): NetworkType {
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        return when {
            capabilities == null -> NetworkType.NONE
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.MOBILE
            else -> NetworkType.NONE
        }
    }
}
