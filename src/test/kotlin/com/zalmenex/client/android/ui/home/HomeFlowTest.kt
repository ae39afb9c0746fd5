package com.zalmenex.client.android.ui.home

import com.zalmenex.client.android.settle
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.data.repository.SubscriptionRepository
import app.data.repository.VerifyPurchaseTokenCoroutine
import app.model.ApiResult
import app.vpn.behavior.VpnBehaviorManager
import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.data.repository.UpdateMapDataJob
import app.settings.AppPreference
import app.settings.ConnectionType
import app.settings.setVpnProtocol
import com.zalmenex.client.vpn.openvpn.OVPNService
import de.blinkt.openvpn.core.VpnStatus
import com.squareup.moshi.Moshi
import com.zalmenex.client.android.ApiStandIn
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.main.MainActivity
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.vpn.wireguard.WireguardService
import db.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.time.Duration

/** The home screen from the program's start (a signed-in premium user), against the API stand-in. */
@RunWith(AppTestRunner::class)
class HomeFlowTest {
    @get:Rule
    val api = ApiStandIn()

    private val launched = mutableListOf<ActivityController<MainActivity>>()
    private val services = mutableMapOf<String, ServiceController<Service>>()
    private lateinit var nav: NavController
    private lateinit var host: NavHostFragment


    @Before
    fun signInWithASubscription() {
        val subscriptions = get<SubscriptionRepository>(SubscriptionRepository::class.java)
        runBlocking {
            api.signUp()
            val token = api.server.issuePurchaseToken("zalmenex.premium.1m")
            val verified = VerifyPurchaseTokenCoroutine("com.zalmenex.client.android", token, "zalmenex.premium.1m", subscriptions).invoke(this)
            assertTrue(verified is ApiResult.Success)
        }
    }

    /** Starts the program, which goes through the splash to home. */
    private fun openHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        nav = host.navController
        settle { nav.currentDestination?.id == R.id.home && home() != null }
        assertEquals(R.id.home, nav.currentDestination?.id)
    }

    /** Stops the tunnels the test started (their state is process-wide, as on a device), then the screens. */
    @After
    fun stop() {
        services.forEach { (name, service) ->
            val stop = if (name == OVPNService::class.java.name) "de.blinkt.openvpn.DISCONNECT_VPN" else "ACTION_DISCONNECT_VPN"
            service.withIntent(Intent(stop)).startCommand(0, 99)
        }
        settle { !WireguardService.running.get() && !VpnStatus.isActive() }
        services.values.forEach { it.destroy() }
        launched.forEach { it.pause().stop().destroy() }
    }

    private fun home(): HomeFragment? = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed }

    private fun settle(until: () -> Boolean) = settle(150, until)

    /** A user's tap (the screens drop taps within 300 ms of the previous one). */
    private fun tap(view: View) {
        Thread.sleep(350)
        view.performClick()
    }

    /** The user accepts the system's VPN consent dialog, when the app opened it. */
    private fun acceptVpnConsent() {
        val activity = shadowOf(launched.last().get())
        val asked = activity.nextStartedActivityForResult ?: return
        activity.receiveResult(asked.intent, Activity.RESULT_OK, Intent())
    }

    /** Runs the services the app started (Robolectric records them), as Android would. */
    @Suppress("UNCHECKED_CAST")
    private fun runStartedServices() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent: Intent = app.nextStartedService ?: return
            val name = intent.component!!.className
            val running = services[name]
            if (running == null) {
                services[name] = Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().startCommand(0, 1)
            } else {
                running.withIntent(intent).startCommand(0, services.size + 1)
            }
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homeShowsTheDotsOfTheCountriesTheApiServes() {
        openHome()
        @Suppress("UNCHECKED_CAST")
        val data = Moshi.Builder().build().adapter(Map::class.java).fromJson(File("stubs/api/locations.json").readText()) as Map<String, Any?>
        val served = (data["countries"] as List<Map<String, Any?>>).map { it["name"] as String }.sorted()

        val yourIp = RuntimeEnvironment.getApplication().getString(R.string.label_your_ip)
        settle { home()?.mapView?.dots?.isNotEmpty() == true && home()!!.binding.textLabelIpAddress.text.toString() == yourIp }
        val dots = home()!!.mapView!!.dots.map { (it as Country).name }.sorted()
        assertEquals(served, dots)
        assertEquals(yourIp, home()!!.binding.textLabelIpAddress.text.toString())
    }

    @Test
    fun tappingConnectConnectsThroughTheServiceAndTappingAgainDisconnects() {
        openHome()
        val manager = get<VpnBehaviorManager>(VpnBehaviorManager::class.java)
        val app = RuntimeEnvironment.getApplication()
        settle { home()?.mapView?.dots?.isNotEmpty() == true }

        tap(home()!!.binding.buttonConnect)
        settle { acceptVpnConsent(); runStartedServices(); manager.connectionState.value == ConnectionState.CONNECTED && home()!!.binding.buttonConnect.text == app.getString(R.string.label_button_stop) }
        assertTrue(WireguardService.running.get())
        assertEquals(app.getString(R.string.title_vpn_connected), home()!!.binding.textTitle.text.toString())
        assertEquals(app.getString(R.string.text_protected), home()!!.binding.textProtected.text.toString())
        assertEquals(app.getString(R.string.label_vpn_ip), home()!!.binding.textLabelIpAddress.text.toString())
        settle { home()!!.binding.textTime.text.isNotEmpty() }
        assertTrue(home()!!.binding.textTime.text.matches(Regex("""\d\d:\d\d:\d\d""")))

        tap(home()!!.binding.buttonConnect)
        settle { acceptVpnConsent(); runStartedServices(); manager.connectionState.value == ConnectionState.NOT_CONNECTED && home()!!.binding.buttonConnect.text == app.getString(R.string.text_button_quick_connect) }
        assertFalse(WireguardService.running.get())
        assertEquals(app.getString(R.string.text_unprotected), home()!!.binding.textProtected.text.toString())
    }

    @Test
    fun decliningTheVpnConsentStartsNoConnection() {
        openHome()
        settle { home()?.mapView?.dots?.isNotEmpty() == true }
        tap(home()!!.binding.buttonConnect)
        val activity = shadowOf(launched.last().get())
        val asked = activity.nextStartedActivityForResult
        activity.receiveResult(asked.intent, Activity.RESULT_CANCELED, Intent())
        settle(20)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService == null)
        assertFalse(WireguardService.running.get())
    }

    @Test
    fun withNoConnectionTheHomeShowsTheNoInternetError() {
        openHome()
        val message = RuntimeEnvironment.getApplication().getString(R.string.msg_no_internet)
        api.server.close()
        tap(home()!!.binding.buttonConnect)
        val root = home()!!.requireActivity().window.decorView
        settle { acceptVpnConsent(); message in texts(root) }
        assertTrue(message in texts(root))
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService == null)
    }

    @Test
    fun homeOpensSettingsAccountAndTheBoardList() {
        openHome()
        tap(home()!!.binding.imageSetting)
        settle { nav.currentDestination?.id == R.id.settings }
        assertEquals(R.id.settings, nav.currentDestination?.id)

        nav.popBackStack()
        settle { home() != null }
        tap(home()!!.binding.buttonUser)
        settle { nav.currentDestination?.id == R.id.account }
        assertEquals(R.id.account, nav.currentDestination?.id)

        nav.popBackStack()
        settle { home() != null }
        home()!!.binding.tabLayoutServers.getTabAt(1)!!.select()
        settle { nav.currentDestination?.id == R.id.boardList }
        assertEquals(R.id.boardList, nav.currentDestination?.id)
        assertEquals(1, nav.currentBackStackEntry?.arguments?.getInt("SELECT_TAB"))
    }

    @Test
    fun withOpenVpnChosenConnectRunsTheOpenVpnService() {
        get<AppPreference>(AppPreference::class.java).setVpnProtocol(ConnectionType.OPENVPN_UDP)
        val manager = get<VpnBehaviorManager>(VpnBehaviorManager::class.java)
        openHome()
        settle { home()?.mapView?.dots?.isNotEmpty() == true }

        tap(home()!!.binding.buttonConnect)
        settle { acceptVpnConsent(); runStartedServices(); manager.connectionState.value == ConnectionState.CONNECTED && home()!!.binding.textProtected.text == "Protected" }
        assertEquals(listOf(OVPNService::class.java.name), services.keys.toList())
        assertTrue(VpnStatus.isActive())
        assertEquals("Protected", home()!!.binding.textProtected.text.toString())
    }

    @Test
    fun homeOpenedWhileTheVpnRunsShowsTheRunningConnection() {
        runBlocking {
            val maps = get<MapRepository>(MapRepository::class.java)
            maps.runOnDispatcher(UpdateMapDataJob(null, maps, true))
            val germany = (maps.getCountries() as ApiResult.Success).data.first { it.name == "Germany" }
            get<ServerRepository>(ServerRepository::class.java).saveServer(germany.name, germany.name, countryId = germany.countryId)
        }
        val manager = get<VpnBehaviorManager>(VpnBehaviorManager::class.java)
        services[WireguardService::class.java.name] =
            Robolectric.buildService(WireguardService::class.java, Intent("ACTION_CONNECT_VPN")).create().startCommand(0, 1) as ServiceController<Service>
        settle { manager.connectionState.value == ConnectionState.CONNECTED }

        openHome()
        val app = RuntimeEnvironment.getApplication()
        settle { home()!!.binding.buttonConnect.text == app.getString(R.string.label_button_stop) }
        assertEquals(app.getString(R.string.title_vpn_connected), home()!!.binding.textTitle.text.toString())
        val current = get<ServerRepository>(ServerRepository::class.java).getCurrentServer()!!
        assertEquals(app.getString(R.string.text_formatted_location, current.name), home()!!.binding.textStatus.text.toString())
    }

    @Test
    fun aDotTappedOnTheMapShowsItsTooltipAndIsWhereConnectGoes() {
        get<AppPreference>(AppPreference::class.java).preferences.edit().putInt("KEY_MAP_HEIGHT", 1588).commit()
        val manager = get<VpnBehaviorManager>(VpnBehaviorManager::class.java)
        openHome()
        settle { home()?.mapView?.dots?.isNotEmpty() == true }
        val map = home()!!.mapView!!
        val japan = map.dots.map { it as Country }.single { it.name == "Japan" }

        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, japan.x, japan.y, 0))
        map.performClick()
        settle { home()!!.tooltipBinding!!.root.parent != null }
        assertEquals("Japan", home()!!.tooltipBinding!!.textCountry.text.toString())

        tap(home()!!.binding.buttonConnect)
        settle { acceptVpnConsent(); runStartedServices(); manager.connectionState.value == ConnectionState.CONNECTED }
        assertEquals(japan.countryId, get<ServerRepository>(ServerRepository::class.java).getCurrentServer()!!.countryId)
    }
}
