package com.zalmenex.client.android.ui.setting

import com.zalmenex.client.android.settle
import android.app.job.JobScheduler
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.data.repository.ServerRepository
import app.data.repository.SubscriptionRepository
import app.data.repository.VerifyPurchaseTokenCoroutine
import app.model.ApiResult
import app.model.ConnectionState
import app.settings.AppPreference
import app.settings.AppThemeMode
import app.settings.ConnectionType
import app.settings.getAppTheme
import app.settings.getAutoConnectMode
import app.settings.getDnsServer
import app.settings.getLanguage
import app.settings.getSplitTunnelingApps
import app.settings.getVpnProtocol
import app.vpn.behavior.VpnBehaviorManager
import com.zalmenex.client.android.ApiStandIn
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.main.MainActivity
import com.zalmenex.client.data.model.dto.DnsServer
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.openvpn.OVPNService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration
import java.util.Locale

/** The settings, reached from home's settings action, against the API stand-in. */
@RunWith(AppTestRunner::class)
class SettingsFlowTest {
    @get:Rule
    val api = ApiStandIn()

    private val launched = mutableListOf<ActivityController<MainActivity>>()
    private lateinit var host: NavHostFragment
    private val nav get() = host.navController
    private val preference get() = get<AppPreference>(AppPreference::class.java)
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        launched.forEach { it.pause().stop().destroy() }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }


    private fun settle(until: () -> Boolean = { false }) = settle(50, until)

    /** The signed-in premium user's start at home, then home's settings action. */
    private fun openSettings() {
        runBlocking {
            api.signUp()
            val token = api.server.issuePurchaseToken("zalmenex.premium.1m")
            val subscriptions = get<SubscriptionRepository>(SubscriptionRepository::class.java)
            val verified = VerifyPurchaseTokenCoroutine("com.zalmenex.client.android", token, "zalmenex.premium.1m", subscriptions).invoke(this)
            assertTrue(verified is ApiResult.Success)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settle { nav.currentDestination?.id == R.id.home }
        nav.navigate(R.id.home_to_settings)
        settle { screen()?.view != null && nav.currentDestination?.id == R.id.settings }
        assertEquals(R.id.settings, nav.currentDestination?.id)
    }

    private fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun view(id: Int): View = screen()!!.requireView().findViewById(id)

    /** Taps a view of the current screen (pressed, as a finger would), then lets the screen answer. */
    private fun tap(id: Int, goesTo: Int? = null) {
        view(id).apply { isPressed = true; performClick(); isPressed = false }
        if (goesTo == null) {
            // the screens ignore a second tap within 300 ms (wall-clock time)
            repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(70) }
        } else {
            settle { nav.currentDestination?.id == goesTo && screen()?.isResumed == true }
            assertEquals(goesTo, nav.currentDestination?.id)
        }
    }

    private fun back(to: Int) {
        nav.popBackStack()
        settle { nav.currentDestination?.id == to && screen()?.isResumed == true }
    }

    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(text: String) = launched.any { texts(it.get().window.decorView).any { shown -> text in shown } }

    private fun connect(): ConnectionState = runBlocking {
        get<ServerRepository>(ServerRepository::class.java).connect(null, null, null, false, false, null)
    }

    @Test
    fun openVpnChosenOnTheProtocolScreenRunsTheNextConnection() {
        openSettings()
        tap(R.id.settingVpn, goesTo = R.id.settingsVpn)
        tap(R.id.settingProtocol, goesTo = R.id.settingsProtocol)
        tap(R.id.radioOpenVpnUDP)

        assertEquals(ConnectionType.OPENVPN_UDP, preference.getVpnProtocol())
        back(R.id.settingsVpn)
        assertTrue(shown(context.getString(R.string.label_openvpn_udp)))

        // the next connection asks the API for an OpenVPN configuration and starts the OpenVPN service
        assertTrue(connect() is ConnectionState.ErrorState)
        get<VpnBehaviorManager>(VpnBehaviorManager::class.java).connect()
        assertEquals(OVPNService::class.java.name, shadowOf(context as android.app.Application).nextStartedService.component?.className)
    }

    @Test
    fun aCustomDnsIsKeptAndAnAddressThatIsNotIpv4IsRefused() {
        openSettings()
        tap(R.id.settingVpn, goesTo = R.id.settingsVpn)
        tap(R.id.settingDns, goesTo = R.id.settingsDns)
        tap(R.id.switchDefaultDns)
        assertEquals(View.VISIBLE, view(R.id.editDns1).visibility)

        view(R.id.editDns1).let { it as EditText }.setText("1.1.1.300")
        tap(R.id.buttonSaveDns)
        assertTrue(shown(context.getString(R.string.msg_dns_invalid)))
        assertNull(preference.getDnsServer())

        view(R.id.editDns1).let { it as EditText }.setText("1.1.1.1")
        view(R.id.editDns2).let { it as EditText }.setText("8.8.4.4")
        tap(R.id.buttonSaveDns)
        assertEquals(DnsServer("1.1.1.1", "8.8.4.4"), preference.getDnsServer())
        assertEquals(View.GONE, view(R.id.buttonSaveDns).visibility)

        back(R.id.settingsVpn)
        assertTrue(shown("1.1.1.1 ,8.8.4.4"))
        // the next WireGuard configuration resolves names through the kept DNS
        val config = (connect() as ConnectionState.ServerState).server
        assertEquals("1.1.1.1,8.8.4.4", config.`interface`["DNS"])

        // switching back to the default DNS forgets the custom one
        tap(R.id.settingDns, goesTo = R.id.settingsDns)
        tap(R.id.switchDefaultDns)
        assertNull(preference.getDnsServer())
    }

    @Test
    fun darkThemeChosenIsKeptAndItsNightModeApplied() {
        openSettings()
        tap(R.id.theme, goesTo = R.id.settingTheme)
        tap(R.id.radioDarkMode)

        assertEquals(AppThemeMode.DARK, preference.getAppTheme())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun aLanguageChosenIsKeptAndItsLocaleApplied() {
        val defaultLocale = Locale.getDefault()
        try {
            openSettings()
            tap(R.id.language, goesTo = R.id.language)
            tap(R.id.radioJapanese)

            assertEquals("ja", preference.getLanguage())
            assertEquals("ja", Locale.getDefault().language)
        } finally {
            Locale.setDefault(defaultLocale)
        }
    }

    @Test
    fun theKillSwitchTutorialShowsItsStepsAndOpensTheDeviceVpnSettings() {
        openSettings()
        tap(R.id.settingTools, goesTo = R.id.settingsTools)
        tap(R.id.settingKillSwitch, goesTo = R.id.killSwitchTutorial)
        val pager = view(R.id.pagerTutorial) as androidx.viewpager2.widget.ViewPager2
        assertEquals(3, pager.adapter?.itemCount)

        tap(R.id.buttonOpenSetting)
        assertEquals(android.provider.Settings.ACTION_VPN_SETTINGS, shadowOf(launched.last().get()).nextStartedActivity?.action)
    }

    @Test
    fun anAutoConnectModeSchedulesTheAutoConnectJobAndOffCancelsIt() {
        ShadowVpnService.setPrepareResult(null) // the VPN permission was granted before
        openSettings()
        tap(R.id.settingVpn, goesTo = R.id.settingsVpn)
        tap(R.id.settingAutoConnect, goesTo = R.id.settingsAutoConnect)
        val jobs = context.getSystemService(JobScheduler::class.java)

        tap(R.id.radioOnWifi)
        assertEquals(3, preference.getAutoConnectMode())
        val job = jobs.allPendingJobs.single { it.service.className == InternetService::class.java.name }
        assertEquals(3, job.extras.getInt(InternetService.KEY_AUTO_CONNECT))

        tap(R.id.radioOff)
        assertEquals(1, preference.getAutoConnectMode())
        assertFalse(jobs.allPendingJobs.any { it.service.className == InternetService::class.java.name })
    }

    /** Stand-in for the package manager's API 33 permission query, which Robolectric does not answer. */
    @Implements(className = "android.app.ApplicationPackageManager")
    class PackagesHoldingPermissions : ShadowApplicationPackageManager() {
        @Implementation
        fun getPackagesHoldingPermissions(permissions: Array<String>, flags: PackageManager.PackageInfoFlags): List<PackageInfo> =
            getInstalledPackages(PackageManager.GET_PERMISSIONS).filter { info -> info.requestedPermissions?.any { it in permissions } == true }
    }

    @Test
    @Config(shadows = [PackagesHoldingPermissions::class])
    fun anInstalledAppExcludedFromTheTunnelIsLeftOutOfTheServiceConfiguration() {
        val app = PackageInfo().apply {
            packageName = "org.example.browser"
            requestedPermissions = arrayOf("android.permission.INTERNET")
            applicationInfo = ApplicationInfo().apply {
                packageName = "org.example.browser"
                icon = android.R.drawable.sym_def_app_icon
                name = "Browser"
            }
        }
        shadowOf(context.packageManager).installPackage(app)
        openSettings()
        tap(R.id.settingVpn, goesTo = R.id.settingsVpn)
        tap(R.id.settingSplitTunnel, goesTo = R.id.settingsSplitTunnel)
        val list = view(R.id.recyclerApps) as RecyclerView
        val apps = list.adapter as app.model.ListAdapterViewModel
        settle { apps.itemCount > 0 }
        val position = apps.currentList.indexOfFirst { it.packageName == "org.example.browser" }
        assertTrue("apps listed: ${apps.currentList.map { it.packageName }}", position >= 0)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        back(R.id.settingsVpn)

        assertEquals(listOf("org.example.browser"), preference.getSplitTunnelingApps())
        val config = (connect() as ConnectionState.ServerState).server
        assertEquals("org.example.browser", config.`interface`["ExcludedApplications"])
    }
}
