package com.zalmenex.client.android.ui.subscription

import com.zalmenex.client.android.settle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.SubscriptionRepository
import app.data.repository.UserRepository
import kotlinx.coroutines.runBlocking
import com.android.billingclient.api.PlayAccountStandIn
import com.android.billingclient.api.Purchase
import com.zalmenex.client.android.ApiStandIn
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.main.MainActivity
import com.zalmenex.client.android.ui.welcome.WelcomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The subscription screens from a signed-in, unpaid start, against the API and Play Billing stand-ins. */
@RunWith(AppTestRunner::class)
class SubscriptionFlowTest {
    @get:Rule
    val api = ApiStandIn()
    private val server get() = api.server

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun unpaidPlayAccount() = PlayAccountStandIn.reset()

    @After
    fun stop() {
        launched.forEach { it.pause().stop().destroy() }
        PlayAccountStandIn.reset()
    }


    private lateinit var host: NavHostFragment
    private val nav get() = host.navController
    private val screen: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /** Signs a new (unpaid) account in, starts the program and waits for the splash to send it to the subscription. */
    private fun startSignedIn() {
        api.signUp()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settle { nav.currentDestination?.id == R.id.subscriptionDescription }
        assertEquals(R.id.subscriptionDescription, nav.currentDestination?.id)
    }


    private fun click(view: View) {
        settle { true }
        view.performClick()
    }

    /** From the subscription introduction, whose button offers the best saving of the plans, to the plan list. */
    private fun openSelectPlan(): RecyclerView {
        settle { screen.view?.findViewById<TextView>(R.id.button_start_subscription)?.text == "Grab 49% off" }
        val start = screen.requireView().findViewById<TextView>(R.id.button_start_subscription)
        assertEquals("Grab 49% off", start.text.toString())
        click(start)
        settle { (screen.view?.findViewById<RecyclerView>(R.id.recyclerPlan)?.childCount ?: 0) > 0 }
        return screen.requireView().findViewById(R.id.recyclerPlan)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun purchaseOf(productId: String) = Purchase(
        """{"productIds":["$productId"],"purchaseToken":"${server.issuePurchaseToken(productId)}","acknowledged":false}""", "")

    @Test
    fun aNewAccountSeesThePlansOfTheApiWithTheirNamesAndPeriods() {
        startSignedIn()
        val plans = openSelectPlan()
        val rows = (0 until plans.childCount).map { texts(plans.getChildAt(it)) }
        assertEquals(3, rows.size)
        assertTrue(rows[0].containsAll(listOf("Yearly", "\$59.99 billed every 12 months", "Save 50%")))
        assertTrue(rows[1].containsAll(listOf("6 months", "\$44.99 billed every 6 months", "Save 25%")))
        assertTrue(rows[2].containsAll(listOf("Monthly", "\$9.99 billed every month")))
    }

    @Test
    fun confirmingAPlanWithAnUnpaidPlayAccountLeavesTheAccountUnpaid() {
        startSignedIn()
        val plans = openSelectPlan()
        click(plans.getChildAt(1))
        settle { true }
        val continueButton = screen.requireView().findViewById<TextView>(R.id.button_continue_subscription)
        assertEquals("Get 6 months", continueButton.text.toString())
        assertEquals("Renews every 6 months. Cancel anytime.",
            screen.requireView().findViewById<TextView>(R.id.textFrequencyPlan).text.toString())

        click(continueButton)
        settle()
        assertEquals(R.id.selectPlan, nav.currentDestination?.id)
        assertFalse(server.isPremium("ana@example.com"))
        assertTrue(server.payments("ana@example.com").isEmpty())
    }

    @Test
    fun aPaidPurchaseIsVerifiedByTheApiAndTheAccountBecomesPremium() {
        startSignedIn()
        val plans = openSelectPlan()
        PlayAccountStandIn.payNextPurchase(purchaseOf("zalmenex.premium.12m"))
        click(plans.getChildAt(0))
        click(screen.requireView().findViewById(R.id.button_continue_subscription))
        settle { nav.currentDestination?.id == R.id.welcome }

        assertEquals(R.id.welcome, nav.currentDestination?.id)
        assertTrue(server.isPremium("ana@example.com"))
        assertEquals(listOf("zalmenex.premium.12m"), server.payments("ana@example.com").map { it.productId })
        assertEquals(true, get<UserRepository>(UserRepository::class.java).getCachedUser()?.autoRenew)

        settle { screen is WelcomeFragment && screen.view != null }
        click(screen.requireView().findViewById(R.id.buttonStarted))
        settle { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
        assertNull("the subscription screens are gone from the back stack", nav.previousBackStackEntry)
    }

    @Test
    fun thePaymentHistoryListsTheRecordsOfTheApiPageByPage() {
        val newest = 1_760_000_000_000L
        startSignedIn()
        repeat(25) { server.addPayment("ana@example.com", "zalmenex.premium.1m", if (it == 24) "failed" else "complete", newest - it * 86_400_000L) }
        nav.navigate(R.id.paymentHistory)
        val list = { screen.view?.findViewById<RecyclerView>(R.id.recyclerPayment) }
        val count = { list()?.adapter?.itemCount ?: 0 }
        settle { count() > 0 }
        assertEquals(10, count())
        val pages = mutableListOf(count())
        while (count() < 25 && pages.size < 5) {
            list()!!.scrollBy(0, 10_000)
            settle { count() > pages.last() }
            pages += count()
        }
        assertEquals(listOf(10, 20, 25), pages)

        list()!!.scrollToPosition(0)
        settle { list()!!.findViewHolderForAdapterPosition(0) != null }
        val first = texts(list()!!.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals("Premium 1 month", first[0])
        assertEquals("Success - " + app.util.formatDate(newest, "HH:mm yyyy-MM-dd"), first[1])
        list()!!.scrollToPosition(24)
        settle { list()!!.findViewHolderForAdapterPosition(24) != null }
        val last = list()!!.findViewHolderForAdapterPosition(24)!!.itemView
        assertTrue(texts(last)[1].startsWith("Failed - "))
    }

    @Test
    fun atStartASubscriptionThePlayAccountHoldsIsVerifiedByTheApiAndTheUserGoesHome() {
        api.signUp()
        PlayAccountStandIn.own(purchaseOf("zalmenex.premium.6m"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settle { nav.currentDestination?.id == R.id.home }

        assertEquals(R.id.home, nav.currentDestination?.id)
        assertTrue(server.isPremium("ana@example.com"))
        assertEquals(true, get<UserRepository>(UserRepository::class.java).getCachedUser()?.autoRenew)
    }

    @Test
    fun theTrialOfAPlanIsExplainedAndStartingItWithAnUnpaidPlayAccountLeavesTheAccountUnpaid() {
        startSignedIn()
        val plans = openSelectPlan()
        click(plans.getChildAt(1))
        settle { true }
        click(plans.getChildAt(1).findViewById(R.id.layoutFreeTrial))
        settle { nav.currentDestination?.id == R.id.howTrialWorks && screen.view != null }
        assertEquals(R.id.howTrialWorks, nav.currentDestination?.id)
        val trial = screen.requireView()
        assertEquals("After the free trial, the 6 months plan costs \$44.99", trial.findViewById<TextView>(R.id.textTrialEnd).text.toString())
        assertEquals("\$44.99 billed every 6 months", trial.findViewById<TextView>(R.id.textBilledEvery).text.toString())

        click(trial.findViewById(R.id.buttonStartTrial))
        settle()
        assertEquals(R.id.howTrialWorks, nav.currentDestination?.id)
        assertFalse(server.isPremium("ana@example.com"))

        click(trial.findViewById(R.id.buttonSeeAllPlan))
        settle { nav.currentDestination?.id == R.id.selectPlan }
        assertEquals(R.id.selectPlan, nav.currentDestination?.id)
    }

    @Test
    fun aPremiumUserChangesPlanThroughPlayAndTheApiVerifiesTheNewOne() {
        api.signUp()
        val held = purchaseOf("zalmenex.premium.1m")
        runBlocking { get<SubscriptionRepository>(SubscriptionRepository::class.java).requestAccount(held.purchaseToken, "zalmenex.premium.1m") }
        PlayAccountStandIn.own(held)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settle { nav.currentDestination?.id == R.id.home }

        nav.navigate(R.id.changePlan)
        settle { (screen.view?.findViewById<RecyclerView>(R.id.recyclerPlan)?.childCount ?: 0) > 0 }
        val plans = screen.requireView().findViewById<RecyclerView>(R.id.recyclerPlan)
        assertEquals(listOf("Yearly", "6 months"), (0 until plans.childCount).map { texts(plans.getChildAt(it))[0] })

        PlayAccountStandIn.payNextPurchase(purchaseOf("zalmenex.premium.12m"))
        click(plans.getChildAt(0))
        click(screen.requireView().findViewById(R.id.button_continue_subscription))
        settle { nav.currentDestination?.id == R.id.home }

        assertEquals(R.id.home, nav.currentDestination?.id)
        assertEquals(listOf("zalmenex.premium.12m", "zalmenex.premium.1m"), server.payments("ana@example.com").map { it.productId }.sorted())
    }
}
