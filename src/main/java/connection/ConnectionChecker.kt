package connection

import android.net.NetworkCapabilities
import app.auth.ApiConfig
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/** Whether the device is online, and the app-wide flags of the VPN manager. */
object ConnectionChecker {
    /** Whether a VpnManagerService is running. */
    val running = AtomicBoolean(false)

    /** Whether the network reports internet access. */
    fun isOnline(status: NetworkCapabilities?): Boolean =
        status?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    /** Whether the API server can be reached, tried on [context]. */
    suspend fun check(context: CoroutineContext): Boolean = withContext(context) {
        runCatching {
            val url = URL(ApiConfig.baseUrl)
            Socket().use { it.connect(InetSocketAddress(url.host, if (url.port > 0) url.port else url.defaultPort), 1500) }
        }.isSuccess
    }

    /** Whether the home screen's session is open, and whether the home screen is resumed. */
    val screenOpened = AtomicBoolean(false)
    val screenResumed = AtomicBoolean(false)
}
