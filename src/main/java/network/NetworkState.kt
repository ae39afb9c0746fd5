package network

import android.net.ConnectivityManager
import app.util.CoroutineUtils

/** The network the device is on: 1 Wi-Fi, 2 mobile data, 3 none. */
fun ConnectivityManager.getNetworkState(): Int = CoroutineUtils.getNetworkType(this)
