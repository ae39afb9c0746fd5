package com.zalmenex.client.android.ui.account

import com.zalmenex.client.android.settle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.LoginContinuation
import app.data.repository.SubscriptionRepository
import app.data.repository.UserRepository
import app.data.repository.VerifyPurchaseTokenCoroutine
import app.model.ApiResult
import com.zalmenex.client.android.ApiStandIn
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.main.MainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The account and support screens, reached from home's account button, against the API stand-in. */
@RunWith(AppTestRunner::class)
class AccountFlowTest {
    @get:Rule
    val api = ApiStandIn()
    private val server get() = api.server

    private var launched: ActivityController<MainActivity>? = null
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController


    /** The signed-in start (a premium user reaches home), then home's account button. */
    @Before
    fun reachTheAccountScreen() {
        runBlocking {
            api.signUp(EMAIL, PASSWORD)
            val token = server.issuePurchaseToken("zalmenex.premium.1m")
            val subscriptions = get<SubscriptionRepository>(SubscriptionRepository::class.java)
            VerifyPurchaseTokenCoroutine("com.zalmenex.client.android", token, "zalmenex.premium.1m", subscriptions).invoke(this)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched = it }
        host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        settle { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
        nav.navigate(R.id.home_to_account)
        settleOn(R.id.account)
    }

    @After
    fun stop() {
        launched?.pause()?.stop()?.destroy()
    }


    private fun settleOn(destination: Int) {
        settle { nav.currentDestination?.id == destination && screen()?.isResumed == true }
        assertEquals(destination, nav.currentDestination?.id)
    }

    private fun screen(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    private fun <T : View> view(id: Int): T = screen()!!.requireView().findViewById(id)

    /** A user's click: the screens drop clicks that come within 300 ms of the one before. */
    private fun click(v: View) {
        Thread.sleep(310)
        assertTrue(v.performClick())
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun tap(id: Int) = click(view(id))

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun snackbarText(): String? {
        val root = launched!!.get().window.decorView as ViewGroup
        fun find(group: ViewGroup): TextView? {
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child.id == com.google.android.material.R.id.snackbar_text) return child as TextView
                if (child is ViewGroup) find(child)?.let { return it }
            }
            return null
        }
        return find(root)?.text?.toString()
    }

    private fun signIn(password: String): ApiResult<*> = runBlocking {
        val users = get<UserRepository>(UserRepository::class.java)
        users.apiWithIP { LoginContinuation(users, EMAIL, password).invokeSuspend(it) }
    }

    private fun RecyclerView.settledChildCount(expected: Int): Int {
        settle { childCount == expected }
        return childCount
    }

    @Test
    fun theAccountScreenShowsTheSignedInAccount() {
        settle { view<TextView>(R.id.textGmail).text.toString() == EMAIL }
        assertEquals(EMAIL, view<TextView>(R.id.textGmail).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.buttonSignOut).visibility)
    }

    @Test
    fun signingOutEndsTheSessionAndOpensSignIn() {
        val session = server.sessionIds(EMAIL).size
        tap(R.id.buttonSignOut)
        assertEquals(View.VISIBLE, view<View>(R.id.layoutConfirmSignOut).visibility)
        tap(R.id.buttonConfirm)
        settle { nav.currentDestination?.id == R.id.login }
        assertEquals(R.id.login, nav.currentDestination?.id)
        assertEquals(session - 1, server.sessionIds(EMAIL).size)
        assertEquals(null, get<UserRepository>(UserRepository::class.java).getCachedUser())
    }

    @Test
    fun theSignOutSheetClosesWithItsCloseIcon() {
        tap(R.id.buttonSignOut)
        tap(R.id.imageCloseBottomSheet)
        settle { view<View>(R.id.layoutConfirmSignOut).visibility != View.VISIBLE }
        assertTrue(view<View>(R.id.layoutConfirmSignOut).visibility != View.VISIBLE)
        assertEquals(R.id.account, nav.currentDestination?.id)
    }

    @Test
    fun theAccountLimitScreenSignsThisDeviceOutToFreeASession() {
        val session = server.sessionIds(EMAIL).size
        nav.navigate(R.id.accountLimitReached)
        settleOn(R.id.accountLimitReached)
        tap(R.id.buttonGotIt)
        settle { nav.currentDestination?.id == R.id.login }
        assertEquals(R.id.login, nav.currentDestination?.id)
        assertEquals(session - 1, server.sessionIds(EMAIL).size)
    }

    @Test
    fun aChangedPasswordSignsInAgain() {
        tap(R.id.viewProfile)
        settleOn(R.id.accountInformation)
        tap(R.id.buttonChangePassword)
        type(R.id.editCurrentPassword, PASSWORD)
        type(R.id.editNewPassword, "fresh-pass-42")
        type(R.id.editRetypeNewPassword, "fresh-pass-42")
        tap(R.id.buttonSave)
        settle { view<EditText>(R.id.editNewPassword).text.isEmpty() }
        assertEquals("", view<EditText>(R.id.editNewPassword).text.toString())
        settle(5)
        assertEquals(screen()!!.getString(R.string.message_change_password_successful), snackbarText())
        assertTrue(signIn("fresh-pass-42") is ApiResult.Success)
        assertFalse(signIn(PASSWORD) is ApiResult.Success)
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        tap(R.id.viewProfile)
        settleOn(R.id.accountInformation)
        tap(R.id.buttonChangePassword)
        type(R.id.editCurrentPassword, "not-my-password")
        type(R.id.editNewPassword, "fresh-pass-42")
        type(R.id.editRetypeNewPassword, "fresh-pass-42")
        tap(R.id.buttonSave)
        settle { snackbarText() != null }
        assertEquals("Old password is incorrect", snackbarText())
        assertTrue(signIn(PASSWORD) is ApiResult.Success)
    }

    @Test
    fun theAccountInformationShowsTheUserInfoFromTheApi() {
        tap(R.id.viewProfile)
        settleOn(R.id.accountInformation)
        val email = view<TextView>(R.id.buttonEmail)
        settle { email.text.contains(EMAIL) }
        assertTrue(email.text.contains(EMAIL))
        assertEquals("Change password", view<TextView>(R.id.textTitleSetup).text.toString())
        assertEquals(View.VISIBLE, view<View>(R.id.inputLayoutCurrentPassword).visibility)
    }

    @Test
    fun aDeletedAccountIsSentBackToSignIn() {
        tap(R.id.viewProfile)
        settleOn(R.id.accountInformation)
        tap(R.id.buttonDeleteAccount)
        tap(R.id.buttonConfirmDeleteAccount)
        settle { !server.hasUser(EMAIL) && snackbarText() != null }
        assertFalse(server.hasUser(EMAIL))
        // back on the account screen, the deleted account's session has expired
        tap(R.id.imageBack)
        settle { host.childFragmentManager.fragments.any { it is app.views.SessionExpireDialogFragment } }
        val dialog = host.childFragmentManager.fragments.filterIsInstance<app.views.SessionExpireDialogFragment>().single()
        click(dialog.requireView().findViewById(R.id.buttonLoginAgain))
        settle { nav.currentDestination?.id == R.id.login }
        assertEquals(R.id.login, nav.currentDestination?.id)
    }

    @Test
    fun theDevicesScreenSignsASessionOut() {
        // signing up and signing in made two sessions; the newest is this device's
        assertEquals(2, server.sessionIds(EMAIL).size)
        tap(R.id.onlineDevices)
        settleOn(R.id.devices)
        val list = view<RecyclerView>(R.id.recyclerDevices)
        assertEquals(2, list.settledChildCount(2))
        click(list.getChildAt(1).findViewById(R.id.imageDelete))
        assertEquals(View.VISIBLE, view<View>(R.id.layoutConfirmDisconnect).visibility)
        tap(R.id.buttonConfirm)
        assertEquals(1, list.settledChildCount(1))
        assertEquals(1, server.sessionIds(EMAIL).size)
    }

    @Test
    fun aContactMessageOnATopicIsSent() {
        tap(R.id.buttonHelpCenter)
        settleOn(R.id.contactUs)
        tap(R.id.buttonSelectTopic)
        val topics = view<RecyclerView>(R.id.recyclerContent)
        settle { topics.childCount == 4 }
        click(topics.getChildAt(2))
        assertEquals("Account", view<TextView>(R.id.buttonSelectTopic).text.toString())
        type(R.id.inputMessage, "Please tell me about my devices.")
        tap(R.id.buttonSend)
        settleOn(R.id.messageSent)
        assertEquals(EMAIL, view<TextView>(R.id.textEmail).text.toString())
        val sent = server.contactMessages().single()
        assertEquals("Account", sent.topicTitle)
        assertEquals("Please tell me about my devices.", sent.message)
        assertEquals(EMAIL, sent.email)
    }

    @Test
    fun anEmptyContactMessageIsRefused() {
        tap(R.id.buttonHelpCenter)
        settleOn(R.id.contactUs)
        tap(R.id.buttonSelectTopic)
        val topics = view<RecyclerView>(R.id.recyclerContent)
        settle { topics.childCount == 4 }
        click(topics.getChildAt(0))
        tap(R.id.buttonSend)
        settle { snackbarText() != null }
        assertEquals("Message must not be empty", snackbarText())
        assertEquals(R.id.contactUs, nav.currentDestination?.id)
        assertTrue(server.contactMessages().isEmpty())
    }

    @Test
    fun aQuestionOfTheFaqOpensTheWebView() {
        tap(R.id.buttonFrequencyQuestion)
        settleOn(R.id.faqs)
        val faqs = view<RecyclerView>(R.id.recyclerFaqs)
        settle { faqs.childCount > 1 }
        click(faqs.getChildAt(1))
        settle { nav.currentDestination?.id == R.id.webview }
        assertEquals(R.id.webview, nav.currentDestination?.id)
        assertEquals("https://zalmenex.local/faq/1", nav.currentBackStackEntry?.arguments?.getString("ARG_LINK"))
    }

    @Test
    fun thePremiumAccountScreenOpensPaymentHistoryAndChangePlan() {
        tap(R.id.accountStatus)
        settleOn(R.id.dorbeTra)
        tap(R.id.buttonPaymentHistory)
        settle { nav.currentDestination?.id == R.id.paymentHistory }
        assertEquals(R.id.paymentHistory, nav.currentDestination?.id)
        nav.popBackStack()
        settleOn(R.id.dorbeTra)
        tap(R.id.buttonExtendSubscription)
        settle { nav.currentDestination?.id == R.id.changePlan }
        assertEquals(R.id.changePlan, nav.currentDestination?.id)
    }

    companion object {
        const val EMAIL = "ana@example.com"
        const val PASSWORD = "secret-pass"
    }
}
