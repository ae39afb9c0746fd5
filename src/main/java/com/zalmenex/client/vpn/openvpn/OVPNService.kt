/*
 * Runs the OpenVPN connection as an Android service that is also a lifecycle owner, so its
 * coroutines are tied to the service lifetime. Start commands go one of three ways: a disconnect
 * action ends the server session and stops the service, a WireGuard setting hands off to the VPN
 * manager service, and anything else launches a connection attempt. Each attempt asks the server
 * repository to connect and maps the returned state either to a saved profile that restarts
 * OpenVPN through the base service, or to a notification, a logged reason and a stop. State
 * callbacks keep a short history, and some recovery patterns in it start a fresh attempt once
 * connectivity returns.
 */
package com.zalmenex.client.vpn.openvpn

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import app.data.repository.BookRepository
import app.data.repository.DisconnectSessionCoroutine
import app.data.repository.ServerRepository
import app.model.ConnectionState
import app.settings.AppPreference
import app.settings.getDefaultVpnProtocol
import app.settings.getVpnProtocol
import app.settings.setSkipAutoConnect
import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.domain.NodeInfo
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.manager.VpnManagerService
import com.zalmenex.client.vpn.wireguard.WireguardService
import config.ConfigRepository
import connection.ConnectionChecker
import connection.DisconnectReason
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import de.blinkt.openvpn.core.OpenVPNService as VpnServiceBase
import de.blinkt.openvpn.core.ConnectionStatus as VpnStateLevel
import notification.createNotificationBuilder
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.security.GeneralSecurityException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.android.ext.android.inject
import de.blinkt.openvpn.core.ProfileEncryption
import app.settings.ConnectionType
import app.util.CoroutineUtils
import app.settings.getNodeInfo
import app.settings.hasConnectedNode
import status.AppStatus

/**
 * Service callbacks forward lifecycle events through the dispatcher, so lifecycleScope cancels any
 * running attempt job when the service is destroyed.
 */
class OVPNService : VpnServiceBase(), LifecycleOwner {
    private val profileManager: ServerRepository by inject()
    private val profileStore: BookRepository by inject()
    private val dispatcher = ServiceLifecycleDispatcher(this)
    /**
     * Start id of the latest connect command, kept because the saved profile is handed to
     * startOpenVPN later, after the attempt has finished in the background.
     */
    private var lastStartId = 0
    private val configRepository: ConfigRepository by inject()
    private val connectionSettings: AppPreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED, Resolver(this))
    /**
     * Both this and stateHistory are read in onStateChanged before the current state is recorded,
     * so they always describe earlier states only.
     */
    private var lastState: String? = null
    /**
     * Newest state first, capped at three entries.
     */
    private val stateHistory = ArrayList<String>()
    /**
     * Both notification members are lazy, so the system service and the builder are only created
     * when the first notification is shown.
     */
    private val notificationManager = lazy { getSystemService(NOTIFICATION_SERVICE) as NotificationManager }
    private val notificationBuilder = lazy {
        createNotificationBuilder(this, "openvpn_userreq").apply {
            setPriority(NotificationCompat.PRIORITY_HIGH)
            setAutoCancel(false)
        }
    }
    /**
     * Holds the one running connection attempt; every new attempt cancels it first, so two
     * attempts never run at once.
     */
    private var reconnectJob: Job? = null

    override val lifecycle: Lifecycle
        get() = dispatcher.lifecycle

    override fun onBind(intent: Intent?): IBinder? {
        dispatcher.onServicePreSuperOnBind()
        return super.onBind(intent)
    }

    override fun onCreate() {
        serviceState = 1
        // ServiceLifecycleDispatcher requires its calls to come before the super call, so
        // lifecycle events are dispatched in the right order.
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onDestroy() {
        serviceState = 1
        // Publishes the not-connected state so listeners do not keep showing an active connection
        // after the service ends.
        VpnStatus.logState("NOPROCESS", "No process running.", R.string.state_noprocess, VpnStateLevel.LEVEL_NOTCONNECTED)
        dispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Disconnect intents skip the protocol check, so a disconnect is handled whatever protocol
        // is set.
        if (intent?.action != "de.blinkt.openvpn.DISCONNECT_VPN") {
            val currentProtocol = connectionSettings.getVpnProtocol()
            // The first protocol entry defers to the default protocol
            val effective = if (currentProtocol == ConnectionType.values()[0]) {
                connectionSettings.getDefaultVpnProtocol()
            } else {
                connectionSettings.getVpnProtocol()
            }
            // Example: if the stored protocol is the first entry and the default is WireGuard, the
            // effective protocol is WireGuard. The manager service is started only when
            // WireguardService is not running, but in every WireGuard case this service stops
            // itself and returns START_NOT_STICKY.
            if (effective == ConnectionType.WIREGUARD) {
                if (!WireguardService.running.get()) {
                    val vpnIntent = Intent(this, VpnManagerService::class.java).apply {
                        putExtra("EXTRA_ALWAYS_ON", true)
                    }
                    ContextCompat.startForegroundService(this, vpnIntent)
                }
                stopVpn()
                cleanupService()
                return START_NOT_STICKY
            }
        }
        if (intent?.action == "de.blinkt.openvpn.DISCONNECT_VPN") {
            val disconnectedStr = getString(R.string.state_disconnected)
            // The disconnected state is published right away, before the session call, so the UI
            // updates without waiting for the server.
            publishState(disconnectedStr, disconnectedStr, 0L, VpnStateLevel.LEVEL_NOTCONNECTED, null)
            lifecycleScope.launch {
                val current = profileManager.getCurrentServer()
                val sessionId = current?.sessionId
                if (!sessionId.isNullOrBlank()) {
                    // Runs only when a non-blank session id exists; the wait is capped at 2000 ms,
                    // and stopping goes ahead once the block ends or the timeout fires.
                    withTimeoutOrNull(2000L) {
                        profileStore.runOnDispatcher(DisconnectSessionCoroutine(profileStore, sessionId, 2))
                    }
                }
                stopVpn()
                VpnStatus.logState("NOPROCESS", "No process running.", R.string.state_noprocess, VpnStateLevel.LEVEL_NOTCONNECTED)
                cleanupService()
            }
            return START_NOT_STICKY
        }
        // The base class handles the command first; only then is the connecting state logged.
        super.onStartCommand(intent, flags, startId)
        VpnStatus.logState("VPN_GENERATE_CONFIG", "", R.string.title_connecting_to_vpn, VpnStateLevel.LEVEL_START)
        lastStartId = startId
        reconnectJob?.cancel()
        // State 2 marks an explicit reconnect and 1 a normal start; state 3 is passed only by the
        // reconnect detection in onStateChanged.
        val state = if (intent?.action == "ACTION_RECONNECT") 2 else 1
        reconnectJob = lifecycleScope.launch(configRepository.io()) {
            connectProfile(state, true)
        }
        return START_STICKY
    }

    override fun onStateChanged(state: String?) {
        if (state == null) return
        val isConnected = state == "CONNECTED"

        if (isConnected) {
            serviceState = 1
            // A successful connection clears the retry counter, so later failures count from zero.
            profileManager.retryCount = 0
        }
        // True when a recovery state is followed directly by TCP_CONNECT, or when the history
        // holds WAIT and AUTH alongside a recovery state, or holds all of RECONNECTING,
        // CONNECTRETRY and WAIT. Example: states RECONNECTING, AUTH, WAIT arrive in order, giving
        // history [WAIT, AUTH, RECONNECTING]; the next state then matches the second clause.
        val isActive = ((lastState == "RECONNECTING" || lastState == "NONETWORK" || lastState == "CONNECTRETRY") &&
            (state == "TCP_CONNECT"))
                || ((stateHistory.contains("RECONNECTING") || stateHistory.contains("CONNECTRETRY") || stateHistory.contains("NONETWORK")) &&
                (stateHistory.containsAll(listOf("WAIT", "AUTH"))))
                || stateHistory.containsAll(listOf("RECONNECTING", "CONNECTRETRY", "WAIT"))
        if (isActive) {
            val reconnectingStr = getString(R.string.msg_reconnecting)
            publishState(reconnectingStr, reconnectingStr, 0L, VpnStateLevel.LEVEL_START, null)
            reconnectJob?.cancel()
            reconnectJob = lifecycleScope.launch(configRepository.io()) {
                var count = 0
                // Checks connectivity up to 10 times, 200 ms apart, for about 2 s in all;
                // connectProfile(3, false) runs whether or not the check ever succeeded.
                while (!ConnectionChecker.check(configRepository.io())) {
                    if (count >= 10) break
                    delay(200L)
                    count++
                }
                connectProfile(3, false)
            }
        }
        lastState = state
        // Newest state goes to index 0, and the oldest is dropped once the history holds more than
        // three.
        stateHistory.add(0, state)
        if (stateHistory.size > 3) {
            stateHistory.removeLast()
        }
    }

    private fun showNotification(message: String) {
        // Notifications appear only while the app is in the background; the fixed id 222 makes
        // each one replace the previous one.
        if (!AppStatus.isInForeground.get()) {
            notificationBuilder.value.setContentText(message).setContentIntent(null)
            notificationManager.value.notify(222, notificationBuilder.value.build())
        }
    }

    private fun stopVpn() {
        serviceState = 1
        try {
            // A RemoteException from the remote manager goes to handleRemoteFailure instead of
            // propagating to the caller.
            vpnManagerRemote?.stop()
        } catch (e: RemoteException) {
            handleRemoteFailure()
        }
    }

    override fun getProfileName(): String {
        // Falls back to an empty name when no current server is set.
        return profileManager.getCurrentServer()?.countryName ?: ""
    }

    override fun createDisconnectIntent(): Intent {
        return IntentFactory.create(this)
    }

    private suspend fun connectProfile(state: Int, bool: Boolean) {
        serviceState = state
        val fetchingStr = getString(R.string.msg_fetching_vpn_profile)
        publishState(fetchingStr, fetchingStr, 0L, VpnStateLevel.LEVEL_START, null)
        // Falls back to loadServerInfo when no server is current; if both return null, no connect
        // call is made and the method goes straight to the stop steps at the end.
        val current = profileManager.getCurrentServer() ?: profileManager.loadServerInfo()
        val retryCount = profileManager.getStoredLong()
        val nodeInfo: NodeInfo? = if (profileManager.encryptedPreference.hasConnectedNode()) {
            profileManager.encryptedPreference.getNodeInfo()
        } else {
            null
        }
        if (current != null) {
            // Example: state 3 with a stored value of 42 connects with null country and city, 42
            // as the server id and false as the fifth argument. States 1 and 2, or a stored value
            // that is null or zero, use the current server's ids and true.
            val connectionState = if (state != 3 || retryCount == null || retryCount <= 0L) {
                profileManager.connect(current.countryId, current.cityId, current.serverId, bool, true, nodeInfo)
            } else {
                profileManager.connect(null, null, retryCount, bool, false, nodeInfo)
            }
            when (connectionState) {
                is ConnectionState.Reconnecting -> {
                    // Reconnecting returns early, so this is the one outcome besides ErrorState
                    // that skips the stop steps below.
                    connectionSettings.setSkipAutoConnect(true)
                    VpnStatus.logReason(DisconnectReason.ConnectedReason)
                    return
                }
                is ConnectionState.Connecting -> {
                    // Unlike Reconnecting, this outcome also cancels auto-connect and then falls
                    // through to the stop steps.
                    connectionSettings.setSkipAutoConnect(true)
                    InternetService.cancelAutoConnect(this)
                    showNotification(getString(R.string.message_not_allow_reconnect))
                    VpnStatus.logReason(DisconnectReason.ReconnectReason)
                    // fall through to stop
                }
                is ConnectionState.Paused -> {
                    showNotification(getString(R.string.msg_network_unstable))
                    VpnStatus.logReason(DisconnectReason.NetworkUnstableReason)
                }
                is ConnectionState.Disconnected -> {
                    showNotification(getString(R.string.message_vpn_limit))
                    VpnStatus.logReason(DisconnectReason.VpnLimitReason)
                }
                is ConnectionState.Idle -> {
                    showNotification(getString(R.string.message_token_expire))
                    VpnStatus.logReason(DisconnectReason.TokenExpiredReason)
                }
                is ConnectionState.ErrorState -> {
                    // The state carries a profile, which is marked temporary, set as the current
                    // profile, and given a higher version so the start intent below refers to this
                    // copy.
                    val profile = connectionState.error
                    profile.temporary = true
                    ProfileManager.currentProfile = profile
                    val vpnPrefs = CoroutineUtils.defaultPrefs(this)
                    val preferEncryption = vpnPrefs.getBoolean("preferencryption", true)
                    profile.version++
                    var uuid = profile.uuid.toString()
                    // Since temporary was set just above, the file base name is always
                    // "temporary-vpn-profile" here.
                    if (profile.temporary) {
                        uuid = "temporary-vpn-profile"
                    }
                    val encryptedFile = getFileStreamPath("$uuid.cpold")
                    if (encryptedFile.exists()) {
                        encryptedFile.delete()
                    }
                    try {
                        val cp: FileOutputStream
                        val vp: String
                        // The encrypted path writes the .cp file and deletes .vp, while the plain
                        // path writes .vp and deletes .cp, so the unused form is removed after the
                        // write. The old .cp is first moved to .cpold, which is deleted again once
                        // the new stream is open.
                        if (preferEncryption) {
                            val encryptedFile2 = getFileStreamPath("$uuid.cp")
                            if (encryptedFile2.exists() && !encryptedFile2.renameTo(encryptedFile)) {
                                VpnStatus.warn("Cannot rename $encryptedFile2")
                            }
                            cp = ProfileEncryption.getInstance(this).openStream(this, encryptedFile2)
                            vp = "$uuid.vp"
                            if (encryptedFile.exists()) {
                                encryptedFile.delete()
                            }
                        } else {
                            cp = openFileOutput("$uuid.vp", 0)
                            vp = "$uuid.cp"
                        }
                        val objectOutputStream = ObjectOutputStream(cp)
                        objectOutputStream.writeObject(profile)
                        objectOutputStream.flush()
                        objectOutputStream.close()
                        val encryptedFile4 = getFileStreamPath(vp)
                        if (encryptedFile4.exists()) {
                            encryptedFile4.delete()
                        }
                    } catch (e: IOException) {
                        // Save failures are logged, then rethrown as RuntimeException, which ends
                        // the attempt coroutine.
                        VpnStatus.error("saving VPN profile", e)
                        throw RuntimeException(e)
                    } catch (e2: GeneralSecurityException) {
                        VpnStatus.error("saving VPN profile", e2)
                        throw RuntimeException(e2)
                    }
                    val packageName = this.packageName
                    val openVPNIntent = Intent(this, OVPNService::class.java).apply {
                        putExtra("$packageName.profileUUID", profile.uuid.toString())
                        putExtra("$packageName.profileVersion", profile.version)
                    }
                    // The attempt runs on the io dispatcher, so the OpenVPN start is posted to the
                    // main handler; the extras identify the saved profile by uuid and version.
                    mainHandler.post { startOpenVPN(openVPNIntent, lastStartId) }
                    return
                }
                else -> {
                    showNotification(getString(R.string.msg_unknown_error))
                    VpnStatus.logReason(DisconnectReason.UnknownReason)
                }
            }
        }
        // Reached when no server is found or after any outcome other than Reconnecting and
        // ErrorState.
        VpnStatus.logState("NOPROCESS", "No process running.", R.string.state_noprocess, VpnStateLevel.LEVEL_NOTCONNECTED)
        stopVpn()
        cleanupService()
    }

    /**
     * Builds the disconnect intent returned by createDisconnectIntent; onStartCommand recognises
     * its action string and takes the disconnect path.
     */
    companion object IntentFactory {
        fun create(context: Context): Intent {
            return Intent(context, OVPNService::class.java).apply {
                action = "de.blinkt.openvpn.DISCONNECT_VPN"
            }
        }
    }
}
