package com.zalmenex.client.android.ui.locations

import com.zalmenex.client.android.settle
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.boardlist.BoardListFragment
import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.data.repository.SubscriptionRepository
import app.data.repository.UpdateMapDataJob
import app.data.repository.VerifyPurchaseTokenCoroutine
import app.model.ApiResult
import app.multihop.MultiHopFragment
import app.staticip.ServerListAdapter
import app.staticip.StaticIPFragment
import app.model.StaticServer
import app.network.ApiClient
import app.vpn.behavior.VpnBehaviorManager
import com.google.android.material.tabs.TabLayout
import com.zalmenex.client.android.ApiStandIn
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment
import com.zalmenex.client.android.ui.boardlist.selectlocation.SelectLocationBottomSheet
import com.zalmenex.client.android.ui.countrydetail.CountryDetailFragment
import com.zalmenex.client.android.ui.home.HomeFragment
import com.zalmenex.client.android.ui.main.MainActivity
import com.zalmenex.client.vpn.wireguard.WireguardService
import db.ConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

/** Choosing a location, from home, against the API stand-in. */
@RunWith(AppTestRunner::class)
class LocationsFlowTest {
    @get:Rule
    val api = ApiStandIn()

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun stop() {
        launched.forEach { it.pause().stop().destroy() }
    }



    /** A signed-in premium user whose map data is loaded reaches home, then opens the location sheet on [tab] of home's tabs. */
    private fun openLocations(tab: Int = 0): Pair<NavHostFragment, HostBoardListFragment> {
        runBlocking {
            api.signUp()
            val token = api.server.issuePurchaseToken("zalmenex.premium.1m")
            val subscriptions = get<SubscriptionRepository>(SubscriptionRepository::class.java)
            assertTrue(VerifyPurchaseTokenCoroutine("com.zalmenex.client.android", token, "zalmenex.premium.1m", subscriptions).invoke(this) is ApiResult.Success)
            val maps = get<MapRepository>(MapRepository::class.java)
            maps.runOnDispatcher(UpdateMapDataJob(null, maps, true))
        }
        ShadowVpnService.setPrepareResult(null) // the VPN permission was granted before
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = host.navController
        settle { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.requireView().findViewById<TabLayout>(R.id.tabLayoutServers).getTabAt(tab)!!.select()
        settle { nav.currentDestination?.id == R.id.boardList }
        assertEquals(R.id.boardList, nav.currentDestination?.id)
        settle { sheet(host) != null }
        return host to sheet(host)!!
    }

    private fun sheet(host: NavHostFragment) = host.childFragmentManager.fragments.filterIsInstance<HostBoardListFragment>().firstOrNull()

    private inline fun <reified T : Fragment> tab(sheet: HostBoardListFragment): T? =
        sheet.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    private fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { i ->
        val row = getChildAt(i)
        listOf(R.id.textCountry, R.id.textCity, R.id.textTitle).mapNotNull { row.findViewById<TextView>(it)?.text?.toString() }
    }

    private fun RecyclerView.clickRow(text: String) {
        (0 until childCount).map { getChildAt(it) }
            .first { row -> listOf(R.id.textCountry, R.id.textCity).any { row.findViewById<TextView>(it)?.text == text } }
            .performClick()
    }

    /**
     * The app asked the WireGuard service to connect; the service (as Android would) runs that request. Once the
     * tunnel is up, [connected] checks it, then the service disconnects.
     */
    private fun whileConnectedThroughWireguard(connected: () -> Unit) {
        val request = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(WireguardService::class.java.name, request.component?.className)
        val service = Robolectric.buildService(WireguardService::class.java, Intent(request)).create().startCommand(0, 1)
        val manager = get<VpnBehaviorManager>(VpnBehaviorManager::class.java)
        settle { manager.connectionState.value == ConnectionState.CONNECTED }
        assertEquals(ConnectionState.CONNECTED, manager.connectionState.value)
        connected()
        service.withIntent(Intent("ACTION_DISCONNECT_VPN")).startCommand(0, 2)
        settle { manager.connectionState.value == ConnectionState.NOT_CONNECTED }
    }

    private fun search(list: BoardListFragment, query: String) {
        val edit = list.requireView().findViewById<TextView>(R.id.editSearch)
        edit.requestFocus()
        edit.text = query
        // the filter runs on its own thread, then hands its results to the main looper
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theSheetOpensOverHomeAndTheTabChosenInItIsSelectedOnHome() {
        val (host, sheet) = openLocations()
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue("home stays beneath the sheet", home.isAdded && home.view != null)
        sheet.requireView().findViewById<TabLayout>(R.id.tabLayoutServers).getTabAt(1)!!.select()
        settle { true }
        assertEquals(1, home.requireView().findViewById<TabLayout>(R.id.tabLayoutServers).selectedTabPosition)
    }

    @Test
    fun searchingShowsOnlyTheMatchingCountriesAndNothingMatchingShowsTheEmptyState() {
        val (_, sheet) = openLocations()
        settle { tab<BoardListFragment>(sheet)?.adapter?.itemCount ?: 0 > 0 }
        val list = tab<BoardListFragment>(sheet)!!
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        settle { recycler.texts().contains("All countries") }
        assertTrue(recycler.texts().containsAll(listOf("Recommended", "All countries", "Germany", "Japan")))

        search(list, "uNiTeD")
        settle { recycler.texts() == listOf("United Kingdom", "United States") }
        assertEquals(listOf("United Kingdom", "United States"), recycler.texts())

        search(list, "Atlantis")
        settle { recycler.visibility == View.GONE }
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.layoutEmpty).visibility)
        assertEquals(View.GONE, recycler.visibility)
    }

    @Test
    fun choosingACityOfACountryConnectsToItAndReturnsHome() {
        val (host, sheet) = openLocations()
        val nav: NavController = host.navController
        settle { tab<BoardListFragment>(sheet)?.view?.findViewById<RecyclerView>(R.id.recyclerContent)?.texts()?.contains("Germany") == true }
        tab<BoardListFragment>(sheet)!!.requireView().findViewById<RecyclerView>(R.id.recyclerContent).clickRow("Germany")

        settle { nav.currentDestination?.id == R.id.countryDetail }
        val detail = host.childFragmentManager.fragments.filterIsInstance<CountryDetailFragment>().single()
        val cities = detail.requireView().findViewById<RecyclerView>(R.id.recyclerCity)
        settle { cities.texts().contains("Berlin") }
        assertEquals(listOf("Frankfurt", "Berlin").sorted(), cities.texts().filter { it != "Germany" }.sorted())

        cities.clickRow("Berlin")
        settle { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)

        whileConnectedThroughWireguard {
            assertEquals("Berlin", get<ServerRepository>(ServerRepository::class.java).getCurrentServer()?.name)
        }

        // the country chosen heads the list the next time, under the recent locations
        val home = host.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.requireView().findViewById<TabLayout>(R.id.tabLayoutServers).getTabAt(0)!!.select()
        settle { sheet(host)?.let { tab<BoardListFragment>(it) }?.view?.findViewById<RecyclerView>(R.id.recyclerContent)?.texts()?.firstOrNull() == "Recent locations" }
        val again = tab<BoardListFragment>(sheet(host)!!)!!.requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        assertEquals(listOf("Recent locations", "Germany"), again.texts().take(2))
    }

    @Test
    fun theStaticIpTabListsTheStaticServersWithTheirLoadAndOneChosenConnects() {
        val (host, sheet) = openLocations(tab = 1)
        val nav = host.navController
        settle { tab<StaticIPFragment>(sheet)?.adapter?.itemCount ?: 0 > 0 }
        val recycler = tab<StaticIPFragment>(sheet)!!.requireView().findViewById<RecyclerView>(R.id.recyclerContent)
        settle { recycler.childCount > 0 }

        val stats = runBlocking { get<ApiClient>(ApiClient::class.java).getStaticServerStats() }.result!!.rows
        assertTrue(stats.isNotEmpty())
        assertEquals(stats.size, recycler.adapter!!.itemCount)
        val shown = (recycler.adapter as ServerListAdapter).filteredItems.map { it as StaticServer }
        assertEquals(stats.associate { it.serverId to it.score }, shown.associate { it.serverId to it.currentLoad })
        assertEquals(shown.first().countryName, recycler.getChildAt(0).findViewById<TextView>(R.id.textCountry).text.split(" #").first())

        // choosing a static server connects to that very server and returns home
        recycler.getChildAt(0).performClick()
        settle { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
        whileConnectedThroughWireguard {
            assertEquals(shown.first().serverId, get<ServerRepository>(ServerRepository::class.java).getCurrentServer()?.serverId)
        }
    }

    @Test
    fun withoutTheVpnPermissionTheFastestLocationAndAStaticServerAskForItBeforeConnecting() {
        val (host, sheet) = openLocations()
        settle { tab<BoardListFragment>(sheet)?.adapter?.itemCount ?: 0 > 0 }
        val consent = Intent("android.net.vpn.SETTINGS")
        ShadowVpnService.setPrepareResult(consent)
        val activity = shadowOf(host.requireActivity())
        while (activity.nextStartedActivityForResult != null) Unit // what the app asked for on its way home
        tab<BoardListFragment>(sheet)!!.requireView().findViewById<View>(R.id.buttonConnectToFastest).performClick()
        settle { activity.peekNextStartedActivityForResult() != null }
        assertEquals(consent.action, activity.nextStartedActivityForResult?.intent?.action)

        sheet.requireView().findViewById<TabLayout>(R.id.tabLayoutServers).getTabAt(1)!!.select()
        settle { tab<StaticIPFragment>(sheet)?.view?.findViewById<RecyclerView>(R.id.recyclerContent)?.childCount ?: 0 > 0 }
        tab<StaticIPFragment>(sheet)!!.requireView().findViewById<RecyclerView>(R.id.recyclerContent).getChildAt(0).performClick()
        settle { activity.peekNextStartedActivityForResult() != null }
        assertEquals(consent.action, activity.nextStartedActivityForResult?.intent?.action)
        assertEquals("nothing connects before the permission", null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }

    @Test
    fun multiHopConnectsThroughTheEntryLocationChosenInThePicker() {
        val (host, sheet) = openLocations(tab = 2)
        val nav = host.navController
        settle { tab<MultiHopFragment>(sheet)?.view?.findViewById<TextView>(R.id.textCountryEntry)?.text?.isNotEmpty() == true }
        val multiHop = tab<MultiHopFragment>(sheet)!!.requireView()
        val exit = multiHop.findViewById<TextView>(R.id.textCountryExit).text.toString()

        multiHop.findViewById<View>(R.id.layoutEntryLocation).performClick()
        settle { nav.currentDestination?.id == R.id.selectEntryLocation }
        val picker = host.childFragmentManager.fragments.filterIsInstance<SelectLocationBottomSheet>().single().requireView()
        val countries = picker.findViewById<RecyclerView>(R.id.recyclerContent)
        settle { countries.texts().contains("Japan") }
        assertFalse("the exit country is not offered as the entry", countries.texts().contains(exit))
        picker.findViewById<TextView>(R.id.editSearch).text = "jap"
        Thread.sleep(300)
        settle { countries.texts() == listOf("Japan") }
        assertEquals(listOf("Japan"), countries.texts())
        countries.clickRow("Japan")

        settle { nav.currentDestination?.id == R.id.boardList && multiHop.findViewById<TextView>(R.id.textCountryEntry).text == "Japan" }
        assertEquals("Japan", multiHop.findViewById<TextView>(R.id.textCountryEntry).text)
        multiHop.findViewById<View>(R.id.buttonConnect).performClick()
        settle { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)

        whileConnectedThroughWireguard {
            val route = api.server.vpnRoutes("ana@example.com").single()
            assertEquals("Tokyo", route.first())
            assertEquals(2, route.size)
        }
    }
}
