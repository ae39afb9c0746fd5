/*
 * Runs as a foreground service that starts the VPN once the device has usable internet. Each
 * onStartCommand posts notification 222 and launches a coroutine. If online, that coroutine calls
 * startVpnOrRequestPermission at once; if offline, it registers networkCallback. On a matching
 * network the callback unregisters itself, polls connectivity briefly and then makes the same
 * call. startVpnOrRequestPermission connects through the injected VpnBehaviorManager or, without
 * VPN permission, posts notification 223 asking for it. onCreate and onDestroy pair up around the
 * shared ConnectionChecker.running flag to attach and detach ServiceObserver.
 */
package com.zalmenex.client.vpn.manager

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.VpnService
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.zalmenex.client.android.R
import connection.ConnectionChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import de.blinkt.openvpn.core.VpnStatus
import network.NetworkMonitor
import notification.createNotificationBuilder
import observer.ServiceObserver
import app.data.repository.ServerRepository
import app.settings.AppPreference
import app.settings.getAutoConnectServer
import session.SessionHolder
import app.vpn.behavior.VpnBehaviorManager
import util.attachObserver
import util.detachObserver
import util.updateAutoConnectState

class VpnManagerService : LifecycleService() {
    companion object {

        /**
         * Acts only when neither vpnStateHolder nor the OpenVPN core is running. A null result
         * from VpnService.prepare means permission is already granted: the auto-connect server, or
         * else the stored one, is saved, connect is called and notification 223 is cleared. A
         * non-null result instead posts notification 223, which opens the app's launch activity
         * with ACTION_VPN_PERMISSION. The auto-connect state is set to true on every call,
         * including when a VPN is already active.
         */
        fun startVpnOrRequestPermission(vpnService: VpnManagerService) {
            if (!vpnService.vpnStateHolder.isRunning() && !VpnStatus.isActive()) {
                val intent = VpnService.prepare(vpnService)
                if (intent == null) {
                    val serverInfo = vpnService.serverSource.getAutoConnectServer()
                        ?: vpnService.serverRepository.loadServerInfo()

                    if (serverInfo != null) {
                        vpnService.serverRepository.saveServerInfo(
                            serverInfo
                        )
                    }

                    vpnService.vpnStateHolder.connect()
                    vpnService.notificationManager.cancel(223)
                } else {
                    val denialBuilder: NotificationCompat.Builder =
                        createNotificationBuilder(
                            vpnService,
                            "openvpn_userreq"
                        ).apply {
                            setPriority(NotificationCompat.PRIORITY_HIGH)
                            setContentTitle(vpnService.getString(R.string.text_title_vpn_permission_denied))
                            setContentText(vpnService.getString(R.string.text_title_tap_to_grant_permission))
                            val launchIntent =
                                vpnService.packageManager?.getLaunchIntentForPackage(
                                    vpnService.packageName
                                )?.apply {
                                    action = "ACTION_VPN_PERMISSION"
                                }

                            setContentIntent(launchIntent?.let { requiredIntent ->
                                val flags =
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // FLAG_IMMUTABLE exists only from API 23, hence the
                                        // version check; FLAG_UPDATE_CURRENT refreshes the extras
                                        // of an existing pending intent.
                                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                    } else {
                                        PendingIntent.FLAG_UPDATE_CURRENT
                                    }
                                PendingIntent.getActivity(vpnService, 0, requiredIntent, flags)
                            })
                        }

                    vpnService.notificationManager.notify(
                        223,
                        denialBuilder.build()
                    )
                }
            }
            updateAutoConnectState(vpnService, true)
        }
    }

    /**
     * Coroutine from the latest onStartCommand; each new start cancels the previous one.
     */
    private var serviceJob: Job? = null

    /**
     * True only in the instance that claimed ConnectionChecker.running in onCreate, so only that
     * instance undoes it in onDestroy.
     */
    private var started = false

    /**
     * This and the other synchronized lazies below resolve their dependency from Koin through a
     * resolver object on first use.
     */
    private val vpnStateHolder: VpnBehaviorManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        VpnStateResolver(this)
    )

    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val serverRepository: ServerRepository by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServerRepositoryResolver(this)
    )

    private val serverSource: AppPreference by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServerSourceResolver(this)
    )

    private val networkMonitor: NetworkMonitor by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        NetworkMonitorResolver(this)
    )

    private val notificationBuilder: NotificationCompat.Builder by lazy {
        createNotificationBuilder(this, "vpn_connection_channel_id").apply {
            setLocalOnly(true)
            setOngoing(true)
            setPriority(NotificationCompat.PRIORITY_MIN)
            setContentTitle(getString(R.string.text_title_auto_connect))
            setAutoCancel(true)
        }
    }

    private val connectivityManager: ConnectivityManager by lazy {
        getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Matches networks that have the internet capability on either Wi-Fi or cellular transport.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Unregistering first makes the callback act only once; onStartCommand registers it
            // again when needed.
            connectivityManager.unregisterNetworkCallback(this)

            val scope = this@VpnManagerService.lifecycleScope
            // Runs in lifecycleScope, so the wait is cancelled if the service is destroyed. When
            // the device stays offline, the loop makes 11 status checks and waits 10 × 200 ms = 2
            // s before starting anyway.
            scope.launch {
                var damping = 0

                // Polls every 200 ms; after the tenth retry the VPN is started regardless.
                while (true) {
                    val connected = ConnectionChecker.isOnline(networkMonitor.getStatus())

                    if (connected || damping >= 10) {
                        break
                    }
                    delay(200)
                    damping++
                }

                startVpnOrRequestPermission(this@VpnManagerService)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // ConnectionChecker.running is shared across instances, so only a service created while it
        // is false attaches ServiceObserver.
        if (!ConnectionChecker.running.get()) {
            attachObserver(ServiceObserver)
            ConnectionChecker.running.set(true)
            started = true
        }
    }

    override fun onDestroy() {
        if (ConnectionChecker.running.get() && started) {
            detachObserver(ServiceObserver)
            // Clears the shared session together with the observer and the flag.
            SessionHolder.current.set(null)
            ConnectionChecker.running.set(false)
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val isAlwaysOn = intent?.getBooleanExtra("EXTRA_ALWAYS_ON", false) == true
        if (isAlwaysOn) {
            // The builder is shared within the instance, so this title also stays on every later
            // build of the notification.
            notificationBuilder.setContentTitle(getString(R.string.text_title_always_on))
        }
        // Goes to the foreground right away on each start, as a service launched through
        // startForegroundService must.
        startForeground(
            222,
            notificationBuilder.build()
        )

        serviceJob?.cancel(null)
        serviceJob = lifecycleScope.launch {
            try {
                // Removing any earlier registration first keeps the same callback from being
                // registered twice, which ConnectivityManager rejects.
                connectivityManager.unregisterNetworkCallback(networkCallback)
            } catch (e: Exception) {
                // The callback may not be registered yet.
            }
            // When offline, it waits for a matching network and shows the no-network text in
            // notification 222; when online, it starts right away.
            if (!ConnectionChecker.isOnline(networkMonitor.getStatus())) {
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                notificationBuilder.setContentText(getString(R.string.state_nonetwork))
                notificationManager.notify(
                    222,
                    notificationBuilder.build()
                )
            } else {
                startVpnOrRequestPermission(this@VpnManagerService)
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }
}
