package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The capabilities of the device's active network. */
class NetworkMonitor(context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getStatus(): NetworkCapabilities? =
        connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
}
