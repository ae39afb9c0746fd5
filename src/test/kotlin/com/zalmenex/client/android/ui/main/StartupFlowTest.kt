package com.zalmenex.client.android.ui.main

import com.zalmenex.client.android.settle
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.config.AppInfo
import app.data.repository.SubscriptionRepository
import app.data.repository.VerifyPurchaseTokenCoroutine
import app.model.ApiResult
import app.settings.AppPreference
import app.settings.AppThemeMode
import app.splash.LibraryStateStore
import app.splash.SplashState
import app.splash.VerifyPurchaseTask
import com.android.billingclient.api.Purchase
import com.zalmenex.client.android.AppTestRunner
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.newversion.NewVersionFragment
import com.zalmenex.client.android.ui.permission.PermissionFragment
import com.zalmenex.client.android.ui.webview.WebViewFragment
import com.zalmenex.client.android.ApiStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.util.Locale
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.UserRepository
import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.android.billingclient.api.PlayAccountStandIn
import com.google.android.material.tabs.TabLayout
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The program's start through the launcher activity, against the API stand-in. */
@RunWith(AppTestRunner::class)
class StartupFlowTest {
    @get:Rule
    val api = ApiStandIn()
    private val server get() = api.server

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun stop() {
        launched.forEach { it.pause().stop().destroy() }
        PlayAccountStandIn.reset()
    }


    private fun launch(): NavHostFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }


    private fun signIn() = api.signUp()

    @Test
    fun aPlayPurchaseIsVerifiedByTheApiAndTheSplashGoesOn() = runBlocking {
        signIn()
        val store = get<LibraryStateStore>(LibraryStateStore::class.java)
        val token = server.issuePurchaseToken("zalmenex.premium.1m")
        val purchase = Purchase("""{"productIds":["zalmenex.premium.1m"],"purchaseToken":"$token"}""", "")
        VerifyPurchaseTask(store, purchase).run()
        assertEquals(SplashState.Main, store.state.value?.value)
        assertTrue(server.isPremium("ana@example.com"))
    }

    @Test
    fun aFreshStartShowsTheSplashThenThePrivacyDialogThenTheIntro() {
        val host = launch()
        val nav = host.navController
        assertEquals(R.id.splash, nav.currentDestination?.id)

        settle { nav.currentDestination?.id == R.id.acceptPrivacy }
        assertEquals(R.id.acceptPrivacy, nav.currentDestination?.id)

        val dialog = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<android.view.View>(R.id.button_accept).performClick()
        settle { nav.currentDestination?.id == R.id.intro }
        assertEquals(R.id.intro, nav.currentDestination?.id)
    }

    @Test
    fun aVersionTheApiForcesToUpdateOpensTheNewVersionScreenWhoseButtonOpensTheStorePage() {
        server.forceUpdate(AppInfo.appVersion.get())
        val host = launch()
        val nav = host.navController
        settle { host.childFragmentManager.primaryNavigationFragment is NewVersionFragment }
        assertEquals(R.id.newVersion, nav.currentDestination?.id)

        val screen = host.childFragmentManager.primaryNavigationFragment as NewVersionFragment
        settle { true }
        screen.requireView().findViewById<android.view.View>(R.id.buttonUpdateVersion).performClick()
        val store = shadowOf(host.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.zalmenex.client.android", store.dataString)
    }

    @Test
    fun theActivityTakesItsThemeAndLanguageFromThePreferences() {
        val defaultLocale = Locale.getDefault()
        try {
            get<AppPreference>(AppPreference::class.java).preferences.edit()
                .putInt("KEY_APP_THEME", AppThemeMode.DARK.ordinal).putString("KEY_LANGUAGE", "ja").commit()
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }.get()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals("ja", activity.resources.configuration.locales[0].language)
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            Locale.setDefault(defaultLocale)
        }
    }

    @Test
    fun aSignedInUserReachesHome() {
        val subscriptions = get<SubscriptionRepository>(SubscriptionRepository::class.java)
        runBlocking {
            signIn()
            val token = server.issuePurchaseToken("zalmenex.premium.1m")
            val verified = VerifyPurchaseTokenCoroutine("com.zalmenex.client.android", token, "zalmenex.premium.1m", subscriptions).invoke(this)
            assertTrue(verified is ApiResult.Success)
        }

        val nav = launch().navController
        settle { nav.currentDestination?.id == R.id.home }
        assertEquals(R.id.home, nav.currentDestination?.id)
    }

    @Test
    fun theNotificationSheetExplainsThePermissionAndLaterClosesIt() {
        signIn()
        val host = launch()
        settle { host.navController.currentDestination?.id != R.id.splash }
        shadowOf(host.requireActivity().packageManager).setShouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS, true)
        (host.requireActivity() as MainActivity).requestNotificationPermission()
        settle { host.childFragmentManager.fragments.any { it is PermissionFragment && it.isResumed } }
        val sheet = host.childFragmentManager.fragments.filterIsInstance<PermissionFragment>().single()
        sheet.binding.buttonLater.performClick()
        settle { sheet.isRemoving || !sheet.isAdded }
        assertTrue(sheet.isRemoving || !sheet.isAdded)
    }

    @Test
    fun theWebViewShowsTheTitleAndLoadsTheLinkAndCloses() {
        val host = launch()
        val nav = host.navController
        settle { nav.currentDestination?.id == R.id.acceptPrivacy }
        nav.navigate(R.id.webview, android.os.Bundle().apply { putString("ARG_TITLE", "Terms"); putString("ARG_LINK", "https://example.com/terms") })
        settle { host.childFragmentManager.primaryNavigationFragment is WebViewFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as WebViewFragment
        assertEquals("Terms", screen.binding.textTitle.text.toString())
        assertEquals("https://example.com/terms", shadowOf(screen.binding.webView).lastLoadedUrl)
        screen.binding.imageClose.performClick()
        settle { nav.currentDestination?.id != R.id.webview }
        assertTrue(nav.currentDestination?.id != R.id.webview)
    }

    /** The window on top: a dialog destination's, else the activity's. */
    private fun window(host: NavHostFragment): View =
        host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.isResumed }?.requireDialog()?.window?.decorView
            ?: host.requireActivity().window.decorView

    private fun name(view: View) = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)

    /** Fails on a control of [screen] that is 0 px or off the screen (rows of a list or a map may scroll there). */
    private fun assertControlsShow(screen: View) {
        val display = screen.resources.displayMetrics
        fun check(view: View, scrolls: Boolean) {
            if (view.visibility != View.VISIBLE) return
            if (view.hasOnClickListeners() || view is EditText) {
                val name = name(view)
                val at = IntArray(2).also { view.getLocationOnScreen(it) }
                assertTrue("$name is ${view.width}x${view.height} px", view.width > 0 && view.height > 0)
                assertTrue("$name is off the screen at ${at.toList()}", scrolls ||
                    at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= display.widthPixels && at[1] + view.height <= display.heightPixels)
            }
            val inner = scrolls || view is ScrollView || view is NestedScrollView || view is RecyclerView || view is GestureFrameLayout
            if (view is ViewGroup) for (i in 0 until view.childCount) check(view.getChildAt(i), inner)
        }
        check(screen, false)
    }

    /** A finger's touch on the middle of [control], once its screen's controls show; it must lead to [destination]. */
    private fun touch(host: NavHostFragment, control: View, destination: Int) {
        assertControlsShow(window(host))
        settle(4)
        Thread.sleep(320)
        val at = IntArray(2).also { control.getLocationInWindow(it) }
        val x = at[0] + control.width / 2f
        val y = at[1] + control.height / 2f
        val time = SystemClock.uptimeMillis()
        control.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        control.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 80, MotionEvent.ACTION_UP, x, y, 0))
        settle { host.navController.currentDestination?.id == destination }
        assertEquals(name(control) + " is reached by a touch",
            destination, host.navController.currentDestination?.id)
    }

    private fun touch(host: NavHostFragment, id: Int, destination: Int) = touch(host, window(host).findViewById(id), destination)

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun onAPhoneOf360By740dpTheScreensFromTheStartShowTheirControlsAndATouchReachesThem() {
        signIn()
        get<UserRepository>(UserRepository::class.java).clearSession()
        val token = server.issuePurchaseToken("zalmenex.premium.1m")
        PlayAccountStandIn.own(Purchase("""{"productIds":["zalmenex.premium.1m"],"purchaseToken":"$token"}""", ""))
        val host = launch()
        val nav = host.navController
        settle { nav.currentDestination?.id == R.id.acceptPrivacy }
        touch(host, R.id.button_accept, R.id.intro)
        touch(host, R.id.buttonSignIn, R.id.login)
        touch(host, R.id.text_forgot_password, R.id.forgotPassword)
        touch(host, R.id.buttonBack, R.id.login)
        touch(host, R.id.textSignUp, R.id.register)
        touch(host, R.id.textSignIn, R.id.login)
        window(host).findViewById<EditText>(R.id.edit_email).setText("ana@example.com")
        window(host).findViewById<EditText>(R.id.edit_password).setText("secret-pass")
        touch(host, R.id.button_sign_in, R.id.home)
        settle(20)
        touch(host, window(host).findViewById<TabLayout>(R.id.tabLayoutServers).getTabAt(1)!!.view, R.id.boardList)
        touch(host, R.id.imageBack, R.id.home)
        touch(host, R.id.imageSetting, R.id.settings)
        touch(host, R.id.settingVpn, R.id.settingsVpn)
        touch(host, R.id.imageBack, R.id.settings)
        touch(host, R.id.imageClose, R.id.home)
        touch(host, R.id.buttonUser, R.id.account)
        touch(host, R.id.onlineDevices, R.id.devices)
        assertControlsShow(window(host))
    }
}
