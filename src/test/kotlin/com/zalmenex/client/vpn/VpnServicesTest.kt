package com.zalmenex.client.vpn

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.PersistableBundle
import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.data.repository.UpdateMapDataJob
import app.model.ApiResult
import app.settings.AppPreference
import app.settings.ConnectionType
import app.settings.VpnAutoConnectMode
import app.settings.getAutoConnectMode
import app.settings.setAutoConnectMode
import app.settings.setVpnProtocol
import app.vpn.behavior.VpnBehaviorManager
import com.zalmenex.client.android.ApiStandIn
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.openvpn.OVPNService
import com.zalmenex.client.vpn.wireguard.WireguardService
import db.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The VPN services through the Koin graph that the app starts, against the API stand-in. */
@RunWith(AppTestRunner::class)
class VpnServicesTest {
    @get:Rule
    val api = ApiStandIn()
    private val manager: VpnBehaviorManager by lazy { get(VpnBehaviorManager::class.java) }

    /** Signs in and picks Germany, as the location screens do. */
    private fun signInAndPickGermany() = runBlocking {
        api.signUp()
        val maps = get<MapRepository>(MapRepository::class.java)
        maps.runOnDispatcher(UpdateMapDataJob(null, maps, true))
        val germany = (maps.getCountries() as ApiResult.Success).data.first { it.name == "Germany" }
        get<ServerRepository>(ServerRepository::class.java).saveServer(germany.name, germany.name, countryId = germany.countryId)
    }

    private fun awaitState(expected: ConnectionState) {
        val deadline = System.currentTimeMillis() + 10_000
        while (manager.connectionState.value != expected) {
            check(System.currentTimeMillis() < deadline) { "the connection stayed ${manager.connectionState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun wireguardServiceConnectsAndDisconnects() {
        signInAndPickGermany()
        val service = Robolectric.buildService(WireguardService::class.java, Intent("ACTION_CONNECT_VPN")).create().startCommand(0, 1)
        awaitState(ConnectionState.CONNECTED)
        assertTrue(WireguardService.running.get())

        service.withIntent(Intent("ACTION_DISCONNECT_VPN")).startCommand(0, 2)
        awaitState(ConnectionState.NOT_CONNECTED)
        assertFalse(WireguardService.running.get())
    }

    @Test
    fun openVpnServiceConnectsAndDisconnects() {
        signInAndPickGermany()
        get<AppPreference>(AppPreference::class.java).setVpnProtocol(ConnectionType.OPENVPN_UDP)
        val service = Robolectric.buildService(OVPNService::class.java, Intent()).create().startCommand(0, 1)
        awaitState(ConnectionState.CONNECTED)

        service.withIntent(Intent("de.blinkt.openvpn.DISCONNECT_VPN")).startCommand(0, 2)
        awaitState(ConnectionState.NOT_CONNECTED)
    }

    @Test
    fun internetServiceSchedulesAutoConnectOnlyWhenTheModeSaysSo() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = get<AppPreference>(AppPreference::class.java)
        val service = Robolectric.buildService(InternetService::class.java).create().get()
        fun networkChanged() = service.onStartJob(
            JobParameters(null, null, 98, PersistableBundle().apply { putInt(InternetService.KEY_AUTO_CONNECT, preferences.getAutoConnectMode()) },
                null, null, 0, false, false, false, null, null, null)
        )

        preferences.setAutoConnectMode(VpnAutoConnectMode.OFF.ordinal + 1)
        networkChanged()
        assertFalse(InternetService.isAutoConnectScheduled(context))

        preferences.setAutoConnectMode(VpnAutoConnectMode.ON_WIFI.ordinal + 1)
        networkChanged()
        assertTrue(InternetService.isAutoConnectScheduled(context))
        val job = (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(preferences.getAutoConnectMode(), job.extras.getInt(InternetService.KEY_AUTO_CONNECT))

        InternetService.cancelAutoConnect(context)
        assertFalse(InternetService.isAutoConnectScheduled(context))
    }
}
