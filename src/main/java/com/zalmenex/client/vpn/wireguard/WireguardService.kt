/*
 * Runs a WireGuard tunnel as a foreground lifecycle service. Start intents carrying the connect,
 * reconnect or disconnect action are routed to connect() or stopWireguardService(), and GoBackend
 * reports tunnel transitions back through statusCallback. The companion flags running and
 * disconnecting, together with WireguardStateHolder's state, decide what the single foreground
 * notification shows and whether teardown messages and automatic stops happen. Each tunnel
 * transition restarts the status ticker and refreshes the notification, while connecting and
 * stopping run as coroutines in lifecycleScope that later calls cancel and replace.
 */
package com.zalmenex.client.vpn.wireguard

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.manager.InternetService
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.full.staticFunctions
import kotlin.reflect.jvm.isAccessible
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import notification.createNotificationBuilder
import app.settings.ConnectionType
import app.settings.getAutoConnectMode
import app.settings.getDefaultVpnProtocol
import app.settings.getLanguage
import app.settings.getNodeInfo
import app.settings.getVpnProtocol
import app.settings.hasConnectedNode
import app.settings.setConnectedMillis
import status.AppStatus
import db.TunnelTraffic
import app.vpn.wireguard.ConnectVpnCoroutine
import app.vpn.wireguard.LaunchIoCoroutine
import app.vpn.wireguard.tunnelConnectedCoroutine
import app.vpn.wireguard.streamWireguardLogs
import app.vpn.wireguard.TickCoroutine
import app.vpn.wireguard.WireguardLogManager
import app.vpn.wireguard.WireguardState
import app.vpn.wireguard.WireguardStateHolder

class WireguardService : LifecycleService() {
    val serverProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        DependencyResolver(this)
    )
    val lazyBridge by lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        StateHolderResolver(
            this
        )
    )
    val settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED,
        SettingsResolver(this)
    )
    val dispatcherProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyResolver(this))

    /**
     * Holds the connectType last passed to connect(); onStateChange reads it to skip recording the
     * connect time when it is 3.
     */
    var connectMode = CONNECT_VPN_FOREGROUND
    var language = settings.getLanguage()
    /**
     * Set only by stopWireguardService and cancelled by connect(), so a connect arriving during
     * teardown stops the pending shutdown.
     */
    var stopJob: Deferred<Unit>? = null
    var stateJob: Job? = null
    var connectJob: Job? = null
    var disconnectJob: Job? = null
    var monitorJob: Job? = null

    val connectivityManager by lazy {
        getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
    }

    val notificationManager by lazy {
        getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
    }

    /**
     * Reused for every foreground update; its action list is cleared and rebuilt each time, so
     * only the latest disconnect action is shown.
     */
    val foregroundBuilder: NotificationCompat.Builder by lazy {
        createNotificationBuilder(this, "vpn_connection_channel_id").apply {
            setContentTitle(getString(R.string.state_connecting_to_vpn))
            setLocalOnly(true)
            setOngoing(true)
        }
    }

    /**
     * Backs the user-request alert, posted under id 222 so it never replaces the foreground
     * notification (221).
     */
    val alertBuilder: NotificationCompat.Builder by lazy {
        createNotificationBuilder(this, "openvpn_userreq").apply {
            priority = NotificationCompat.PRIORITY_HIGH
            setAutoCancel(false)
        }
    }

    val goBackend by lazy { GoBackend(applicationContext) }
    val vpnConfigProvider by lazy { WireguardLogManager() }

    /**
     * Passed to goBackend.setState as the tunnel handle, so tunnel transitions arrive here as
     * onStateChange calls.
     */
    val statusCallback: Tunnel = object : Tunnel {
        override fun getName(): String = "zalmenex_wireguard"

        override fun onStateChange(newState: Tunnel.State) {
            when (newState) {
                Tunnel.State.UP -> {
                    monitorStatistics()
                    // Cancelling the pending disconnect job stops a recent DOWN from tearing the
                    // service down after its 5 second wait.
                    disconnectJob?.cancel()
                    // Mode 3 leaves the stored connect time unchanged.
                    if (connectMode != 3) {
                        settings.setConnectedMillis(System.currentTimeMillis())
                    }
                    running.compareAndSet(false, true)
                    disconnecting.compareAndSet(true, false)
                    WireguardStateHolder.updateState(WireguardState.CONNECTED)
                }

                // TOGGLE changes nothing here, but the ticker restart and notification refresh
                // below still run for it.
                Tunnel.State.DOWN -> onTunnelDisconnected()
                Tunnel.State.TOGGLE -> {}
            }
            // Runs after every transition, including DOWN.
            monitorConnectionStatus()
            updateForegroundNotification()
        }
    }

    /**
     * Adding two transport types lets a network match if it is either Wi-Fi or cellular, as long
     * as it offers internet access.
     */
    val networkRequest: NetworkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    val networkCallback = NetworkListener(this)

    /**
     * Looks up wgGetConfig by reflection and polls it every 10 seconds for tunnel handle 0. It
     * parses the last_handshake_time_sec value, e.g. now = 1000 s and last = 840 s gives 160 >
     * 150, so the stale handler is called on the IO dispatcher. A value of 0 (no handshake yet) or
     * a missing key (toLongOrNull gives null) is skipped.
     */
    suspend fun monitorHandshake() {
        try {
            val getConfig = GoBackend::class.staticFunctions
                .firstOrNull { it.name == "wgGetConfig" } ?: return
            getConfig.isAccessible = true
            while (true) {
                delay(10000L)
                // runCatching keeps one failed read from ending the loop; only errors outside it
                // reach the outer catch.
                runCatching { getConfig.call(0) as String }.onSuccess { config ->
                    val lastHandshake = config
                        .substringAfter("last_handshake_time_sec=")
                        .substringBefore("\n")
                        .toLongOrNull()
                    // No handshake for more than 150 seconds
                    if (lastHandshake != null && lastHandshake > 0L &&
                        System.currentTimeMillis() / 1000L - lastHandshake > 150L
                    ) {
                        vpnConfigProvider.handleStaleHandshake(dispatcherProvider.io())
                    }
                }
            }
        } catch (e: Exception) {
            // Monitoring ends silently when the tunnel config can't be read
        }
    }

    /**
     * Posts only while the app is in the background; the message becomes the title and any earlier
     * body text is cleared.
     */
    fun showUserRequestNotification(message: String) {
        if (!AppStatus.isInForeground.get()) {
            val builder = alertBuilder
            builder.setContentTitle(message)
            builder.setContentText(null)
            notificationManager.notify(222, alertBuilder.build())
        }
    }

    /**
     * Takes the tunnel down unless the state is already DISCONNECTED, resets both shared flags,
     * removes the foreground notification and stops GoBackend's VPN service before the lifecycle
     * teardown.
     */
    override fun onDestroy() {
        if (WireguardStateHolder.state.get() !== WireguardState.DISCONNECTED) {
            disconnectWireguardVpn()
        }
        running.compareAndSet(true, false)
        disconnecting.compareAndSet(true, false)
        notificationManager.cancel(NOTIFICATION_ID)
        stopService(Intent(this@WireguardService, GoBackend.VpnService::class.java))
        super.onDestroy()
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Checking streamingActive prevents a second log stream on repeated start commands.
        if (!vpnConfigProvider.streamingActive) {
            lifecycleScope.launch { streamWireguardLogs(this@WireguardService) }
        }

        updateStrings()
        updateForegroundNotification()

        // Called on every start command, including disconnect, so the service runs in the
        // foreground before any action is handled.
        startForeground(NOTIFICATION_ID, foregroundBuilder.build())

        // A null intent or an unknown action still leaves the service in the foreground with a
        // refreshed notification.
        when (intent?.action) {
            ACTION_CONNECT_VPN -> connect(CONNECT_VPN_FOREGROUND)
            ACTION_DISCONNECT_VPN -> stopWireguardService()
            ACTION_RECONNECT_VPN -> connect(RECONNECT_VPN)
            else -> {
                // Do nothing for unknown action
            }
        }

        // START_NOT_STICKY tells the system not to recreate the service with a null intent after
        // it is killed.
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        disconnecting.compareAndSet(true, false)

        lifecycleScope.launch {
            // Collects the retry channel for the whole service lifetime, because lifecycleScope is
            // cancelled on destroy.
            vpnConfigProvider.retryChannel.collect(StateCollector(this@WireguardService))
        }
    }

    /**
     * Sets the process default locale and the resource configuration, so later getString calls for
     * notification text use the stored language; onStartCommand runs it before refreshing the
     * notification.
     */
    fun updateStrings() {
        val locale = Locale(settings.getLanguage())
        Locale.setDefault(locale)

        val config = resources.configuration
        config.locale = locale
        resources.updateConfiguration(config, resources.displayMetrics)
    }

    fun connect(connectType: Int) {
        val vpnProtocol = settings.getVpnProtocol()
        // RECOMMEND is resolved to the default protocol; an OpenVPN result means this service has
        // nothing to run and shuts down.
        val fallbackProtocol =
            if (vpnProtocol === ConnectionType.RECOMMEND) settings.getDefaultVpnProtocol()
            else settings.getVpnProtocol()
        if (fallbackProtocol == ConnectionType.OPENVPN_TCP || fallbackProtocol == ConnectionType.OPENVPN_UDP) {
            stopWireguardService()
            return
        }

        stopJob?.cancel()
        connectMode = connectType

        val currentState = WireguardStateHolder.state.get()
        // A foreground connect while already connected returns early, after stopJob was cancelled
        // and connectMode updated.
        if (currentState === WireguardState.CONNECTED && connectType == CONNECT_VPN_FOREGROUND) {
            return
        }

        running.compareAndSet(false, true)

        when (connectType) {
            // Reconnect (2) and mode 3 set disconnecting, so the DOWN from the old tunnel skips
            // the disconnecting notification and the delayed stop in onTunnelDisconnected.
            2, 3 -> disconnecting.compareAndSet(false, true)
            else -> disconnecting.compareAndSet(true, false)
        }

        WireguardStateHolder.updateState(WireguardState.CONNECTING)
        updateForegroundNotification()
        // Falls back to loading server info; if both give null, the service stops instead of
        // connecting.
        val compatibleServer = serverProvider.getCurrentServer() ?: serverProvider.loadServerInfo()
        val fastestHostName = serverProvider.getStoredLong()
        val serverNode =
            if (serverProvider.encryptedPreference.hasConnectedNode()) serverProvider.encryptedPreference.getNodeInfo() else null

        // Cancelled before relaunching, so at most one connect coroutine is live.
        connectJob?.cancel()
        if (compatibleServer != null) {
            connectJob = lifecycleScope.launch(
                block = LaunchIoCoroutine(
                    this, ConnectVpnCoroutine(
                        connectType,
                        fastestHostName, this, serverNode, compatibleServer
                    )
                )
            )
        } else {
            stopWireguardService()
        }
    }

    fun updateForegroundNotification() {
        // Skipped while running is false, so no notification is posted after teardown has cleared
        // the flag.
        if (!running.get()) return

        foregroundBuilder.mActions.clear()

        // The disconnect action is offered only when canAutoConnect returns false for the current
        // connectivity and auto-connect mode.
        if (!InternetService.canAutoConnect(connectivityManager, settings.getAutoConnectMode()))
            foregroundBuilder.mActions.add(
                NotificationCompat.Action(
                    R.drawable.ic_stop_circle,
                    getString(R.string.action_disconnect),
                    PendingIntent.getService(
                        this@WireguardService,
                        0,
                        Intent(this@WireguardService, WireguardService::class.java)
                            .setAction(ACTION_DISCONNECT_VPN),
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            )

        foregroundBuilder.setContentTitle(
            when (WireguardStateHolder.state.get()) {
                WireguardState.CONNECTING -> getString(R.string.state_connecting_to_vpn)
                WireguardState.DISCONNECTED -> getString(R.string.title_vpn_disconnected)
                else -> getString(
                    R.string.title_connected_to,
                    serverProvider.getCurrentServer()?.name
                )
            }
        )
        notificationManager.notify(NOTIFICATION_ID, foregroundBuilder.build())
    }

    /**
     * Cancels the ticker and connect jobs, sends the listener a zero-traffic event, then requests
     * the DOWN state from GoBackend on a coroutine built by LaunchIoCoroutine.
     */
    fun disconnectWireguardVpn() {
        stateJob?.cancel()
        connectJob?.cancel()
        val event = TunnelTraffic(0)
        WireguardStateHolder.listener.get()?.onStatsUpdate(event)
        lifecycleScope.launch(block = LaunchIoCoroutine(this) {
            goBackend.setState(statusCallback, Tunnel.State.DOWN, null)
        })
    }

    fun stopWireguardService() {
        // The state becomes DISCONNECTED before teardown, so a later onDestroy does not request
        // DOWN again.
        WireguardStateHolder.updateState(WireguardState.DISCONNECTED)
        disconnectWireguardVpn()
        running.compareAndSet(true, false)
        disconnecting.compareAndSet(true, false)

        lifecycleScope.launch {
            if (!disconnecting.get()) {
                foregroundBuilder.setContentTitle(
                    this@WireguardService.getString(R.string.title_disconnecting_vpn)
                )
                foregroundBuilder.setContentText(null)
                notificationManager.notify(NOTIFICATION_ID, foregroundBuilder.build())
            }

            // Lazy, so it starts only at the await below, after the session update finishes or
            // times out; a connect() in between can cancel it before it runs.
            stopJob = async(
                start = CoroutineStart.LAZY,
                block = StopServiceJob(this@WireguardService)
            )

            val sessionId = serverProvider.getCurrentServer()?.sessionId
            if (!sessionId.isNullOrBlank()) {
                // The session update is given at most 2000 ms and skipped for a null or blank
                // session id.
                withTimeoutOrNull(2000L, StateUpdate(this@WireguardService, sessionId))
            }

            stopJob?.await()
        }
    }

    fun monitorStatistics() {
        // Cancelled first so repeated UP transitions never leave two statistics collectors
        // running.
        monitorJob?.cancel()
        monitorJob = lifecycleScope.launch(dispatcherProvider.io()) { tunnelConnectedCoroutine(this@WireguardService) }
    }

    fun monitorConnectionStatus() {
        stateJob?.cancel()
        stateJob = lifecycleScope.launch(block = TickCoroutine(this))
    }

    /**
     * Marks the state disconnected and stops GoBackend's VPN service at once. Unless disconnecting
     * is set, it shows the disconnecting title, waits 5 seconds and stops the whole service only
     * if GoBackend reports no running tunnel, so a tunnel brought back up in that window keeps the
     * service alive.
     */
    fun onTunnelDisconnected() {
        WireguardStateHolder.updateState(WireguardState.DISCONNECTED)
        running.compareAndSet(true, false)
        stopService(Intent(this, GoBackend.VpnService::class.java))
        disconnectJob?.cancel()
        disconnectJob = lifecycleScope.launch {
            if (disconnecting.get()) {
                return@launch
            }
            foregroundBuilder.setContentTitle(getString(R.string.title_disconnecting_vpn))
            foregroundBuilder.setContentText(null)
            notificationManager.notify(NOTIFICATION_ID, foregroundBuilder.build())
            delay(5000L)
            if (goBackend.runningTunnelNames.isNullOrEmpty()) {
                stopWireguardService()
            }
        }
    }

    companion object {
        private const val ACTION_CONNECT_VPN = "ACTION_CONNECT_VPN"

        private const val ACTION_DISCONNECT_VPN = "ACTION_DISCONNECT_VPN"

        private const val ACTION_RECONNECT_VPN = "ACTION_RECONNECT_VPN"

        private const val CONNECT_VPN_FOREGROUND = 1

        /**
         * Shared by startForeground and every update, so each post replaces the ongoing
         * notification.
         */
        private const val NOTIFICATION_ID = 221

        private const val RECONNECT_VPN = 2

        /**
         * Kept in the companion object so they are shared process-wide; transitions go through
         * compareAndSet.
         */
        val running: AtomicBoolean = AtomicBoolean(false)
        val disconnecting: AtomicBoolean = AtomicBoolean(false)
    }
}
