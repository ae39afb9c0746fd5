package com.zalmenex.client.android.ui.login

import com.zalmenex.client.android.settle
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.accountlimitreached.ui.AccountLimitReachedViewModel
import app.data.repository.UserRepository
import com.android.billingclient.api.PlayAccountStandIn
import com.android.billingclient.api.Purchase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.zalmenex.client.android.ApiStandIn
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.main.MainActivity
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
import java.time.Duration

/** Sign in, sign up, Google sign-in, password reset and sign out, from the program's start, against the API stand-in. */
@RunWith(AppTestRunner::class)
class AuthFlowTest {
    @get:Rule
    val api = ApiStandIn()
    private val server get() = api.server
    private val users get() = get<UserRepository>(UserRepository::class.java)

    private val launched = mutableListOf<ActivityController<MainActivity>>()
    private lateinit var activity: MainActivity
    private lateinit var host: NavHostFragment
    private val nav: NavController get() = host.navController

    @After
    fun stop() {
        launched.forEach { it.pause().stop().destroy() }
        PlayAccountStandIn.reset()
    }



    private fun reach(destination: Int) {
        settle { nav.currentDestination?.id == destination }
        assertEquals(destination, nav.currentDestination?.id)
    }

    /** The program's start: splash, privacy accepted, then the intro. */
    private fun startToIntro() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }
        activity = controller.get()
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        reach(R.id.acceptPrivacy)
        host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            .requireView().findViewById<View>(R.id.button_accept).performClick()
        reach(R.id.intro)
    }

    private fun screen(): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    /** A user's tap, once the screen is up (the screens drop taps closer than 300 ms to the previous one). */
    private fun tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350))
        Thread.sleep(320)
        screen().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(id: Int, text: String) = screen().findViewById<EditText>(id).setText(text)

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun shows(message: String): Boolean = message in texts(activity.window.decorView)

    private fun assertShown(messageRes: Int) {
        val message = activity.getString(messageRes)
        settle { shows(message) }
        assertTrue("shows \"$message\" among ${texts(activity.window.decorView)}", shows(message))
    }

    private fun openSignIn() {
        startToIntro()
        tap(R.id.buttonSignIn)
        reach(R.id.login)
    }

    private fun signIn(email: String, password: String) {
        type(R.id.edit_email, email)
        type(R.id.edit_password, password)
        tap(R.id.button_sign_in)
    }

    @Test
    fun aRegisteredUserSignsInAndGoesOnToThePlans() {
        api.signUp("ana@example.com", "secret-pass")
        users.clearSession()

        openSignIn()
        signIn("ana@example.com", "secret-pass")

        reach(R.id.subscriptionDescription)
        assertEquals("ana@example.com", users.getCachedUser()?.email)
    }

    @Test
    fun aSubscriptionOnThePlayAccountIsVerifiedAtSignInAndLeadsHome() {
        api.signUp("ana@example.com", "secret-pass")
        users.clearSession()
        val token = server.issuePurchaseToken("zalmenex.premium.1m")
        PlayAccountStandIn.own(Purchase("""{"productIds":["zalmenex.premium.1m"],"purchaseToken":"$token"}""", ""))

        openSignIn()
        signIn("ana@example.com", "secret-pass")

        reach(R.id.home)
        assertTrue(server.isPremium("ana@example.com"))
        assertEquals(true, users.getCachedUser()?.autoRenew)
    }

    @Test
    fun aWrongPasswordShowsTheServersErrorAndStays() {
        api.signUp("ana@example.com", "secret-pass")
        users.clearSession()

        openSignIn()
        signIn("ana@example.com", "not-the-password")

        settle { shows("Wrong email or password") }
        assertTrue(shows("Wrong email or password"))
        assertEquals(R.id.login, nav.currentDestination?.id)
        assertNull(users.getCachedUser())
    }

    @Test
    fun theSignInFormRefusesAMalformedEmailAndAnEmptyPassword() {
        openSignIn()
        signIn("ana.example.com", "secret-pass")
        assertShown(R.string.msg_email_invalid)

        signIn("ana@example.com", "")
        assertShown(R.string.msg_password_required)
        assertEquals(R.id.login, nav.currentDestination?.id)
    }

    @Test
    fun aNewAccountIsCreatedThenSignsInWithItsPassword() {
        startToIntro()
        tap(R.id.buttonCreateNewAccount)
        reach(R.id.register)
        type(R.id.edit_email, "ben@example.com")
        type(R.id.edit_password, "another-pass")
        type(R.id.edit_retype_password, "another-pass")
        tap(R.id.button_sign_up)

        reach(R.id.subscriptionDescription)
        assertTrue(server.hasUser("ben@example.com"))
        assertEquals("ben@example.com", users.getCachedUser()?.email)

        users.clearSession()
        nav.navigate(R.id.go_to_login)
        reach(R.id.login)
        signIn("ben@example.com", "another-pass")
        reach(R.id.subscriptionDescription)
        assertEquals(2, server.sessionIds("ben@example.com").size)
    }

    @Test
    fun theSignUpFormRefusesPasswordsThatDoNotMatch() {
        startToIntro()
        tap(R.id.buttonCreateNewAccount)
        reach(R.id.register)
        type(R.id.edit_email, "ben@example.com")
        type(R.id.edit_password, "another-pass")
        type(R.id.edit_retype_password, "another-pas")
        tap(R.id.button_sign_up)

        assertShown(R.string.msg_password_not_match)
        assertFalse(server.hasUser("ben@example.com"))
    }

    @Test
    fun aForgottenPasswordIsResetByMail() {
        api.signUp("ana@example.com", "secret-pass")
        users.clearSession()

        openSignIn()
        tap(R.id.text_forgot_password)
        reach(R.id.forgotPassword)
        type(R.id.edit_email, "ana@example.com")
        tap(R.id.button_send_request)

        assertShown(R.string.message_reset_password)
        assertEquals(listOf("ana@example.com"), server.resetRequests().map { it.email })
    }

    @Test
    fun anEmptyEmailIsRefusedOnEachForm() {
        openSignIn()
        signIn("", "secret-pass")
        assertShown(R.string.msg_email_required)

        tap(R.id.text_forgot_password)
        reach(R.id.forgotPassword)
        tap(R.id.button_send_request)
        assertShown(R.string.msg_email_required)
        assertTrue(server.resetRequests().isEmpty())

        nav.navigate(R.id.go_to_register)
        reach(R.id.register)
        type(R.id.edit_password, "another-pass")
        type(R.id.edit_retype_password, "another-pass")
        tap(R.id.button_sign_up)
        assertShown(R.string.msg_email_required)
        assertEquals(R.id.register, nav.currentDestination?.id)
    }

    @Test
    fun aGoogleAccountSignsIn() {
        openSignIn()
        tap(R.id.button_sign_in_with_google)

        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, picker.intent.action)
        val answer = Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT_EMAIL, "gina@gmail.com")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, answer)

        reach(R.id.subscriptionDescription)
        assertTrue(server.hasUser("gina@gmail.com"))
        assertEquals("gina@gmail.com", users.getCachedUser()?.email)
    }

    @Test
    fun signingOutEndsThisDevicesSessionAndClearsIt() {
        api.signUp("ana@example.com", "secret-pass")
        val sessions = server.sessionIds("ana@example.com").size
        val model = get<AccountLimitReachedViewModel>(AccountLimitReachedViewModel::class.java)

        runBlocking { model.refreshAccountLimit() }

        assertTrue(model.logoutEvent.value.value)
        assertNull(users.getCachedUser())
        assertEquals(sessions - 1, server.sessionIds("ana@example.com").size)
    }
}
