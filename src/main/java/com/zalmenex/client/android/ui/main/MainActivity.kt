/*
 * Hosts the navigation graph and prepares the window in onCreate before super.onCreate runs,
 * applying the stored language, night mode, system-bar icon tone and layout direction. An intent
 * with action "ACTION_VPN_PERMISSION" asks for VPN consent and, once consent is granted, schedules
 * InternetService auto-connect. onBindingReady also schedules auto-connect when none is scheduled.
 * Notification permission goes through requestNotificationPermission, which shares
 * viewModel.initialized with the launcher callback. The rationale path and a refusal both set that
 * flag, which stops further prompts.
 */
package com.zalmenex.client.android.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PointF
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.BaseActivity
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.manager.InternetService
import app.ui.binding.NavHostBindingBase
import extensions.getScreenLocation
import extensions.hideKeyboard
import extensions.updateLocale
import app.ui.main.StartupViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.AppPreference
import app.settings.AppThemeMode
import app.settings.getAppTheme
import app.settings.getAutoConnectMode
import app.settings.getLanguage
import app.settings.getSkipAutoConnect
import java.util.Locale

@Suppress("DEPRECATION")
class MainActivity : BaseActivity<NavHostBindingBase, StartupViewModel>() {
    val viewModel: StartupViewModel by viewModel()

    private val connectivityManager by lazy {
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val preferencesStore: AppPreference by inject()

    override fun getLayoutResId(): Int =
        R.layout.activity_main

    /**
     * Stays null until setupViews runs, so navigation attempted earlier through ?. does nothing.
     */
    private var navController: NavController? = null

    private fun handleVpnIntent() {
        if (intent?.action != "ACTION_VPN_PERMISSION") return
        // VpnService.prepare returns null when consent already exists; in that case no dialog is
        // launched and nothing is scheduled here.
        VpnService.prepare(this)?.let {
            vpnPermissionLauncher.launch(it)
        }
    }

    /**
     * Both launchers are registered in property initializers, during construction, because the
     * Activity Result API requires this before the activity is started.
     */
    private val vpnPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                InternetService.scheduleAutoConnect(this, viewModel.appPreference.getAutoConnectMode())
            }
        }

    private val notificationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                // Setting the flag after a refusal keeps requestNotificationPermission from asking
                // again.
                viewModel.initialized = true
            }
        }

    override fun attachBaseContext(newBase: Context) {
        // Runs before super.attachBaseContext, so the context is updated with the stored language
        // before it is attached.
        newBase.updateLocale(preferencesStore.getLanguage())
        super.attachBaseContext(newBase)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val locale = Locale(preferencesStore.getLanguage())
        // Replaces the locale in the incoming configuration with the stored language, so a device
        // language change does not override the app's choice.
        newConfig.setLocale(locale)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        updateLocale(preferencesStore.getLanguage())
        val nightMode = when (viewModel.userRepository.appPreference.getAppTheme()) {
            // Below API 29 the system setting maps to dark mode; for example, SYSTEM on API 28
            // gives MODE_NIGHT_YES.
            AppThemeMode.SYSTEM ->
                if (Build.VERSION.SDK_INT >= 29) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_YES
            AppThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            AppThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
        }
        // This call and the window steps below come before super.onCreate, so they are in place
        // when the activity is created.
        AppCompatDelegate.setDefaultNightMode(nightMode)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        // Light system bar icons for the light theme, or the system theme while the device is not in night mode
        val lightBars = viewModel.userRepository.appPreference.getAppTheme() == AppThemeMode.LIGHT
            || viewModel.userRepository.appPreference.getAppTheme() == AppThemeMode.SYSTEM
            && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
        insetsController.isAppearanceLightStatusBars = lightBars
        insetsController.isAppearanceLightNavigationBars = lightBars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Mirrors the window when the default locale at this point is right-to-left, such as
            // Arabic.
            window.decorView.layoutDirection =
                if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        }
        super.onCreate(savedInstanceState)
    }

    override fun onBindingReady() {
        // Schedules only when nothing is already scheduled and the skip preference is off, so
        // running again does not queue a second schedule.
        if (!InternetService.isAutoConnectScheduled(this@MainActivity)) {
            if (!preferencesStore.getSkipAutoConnect()) {
                InternetService.scheduleAutoConnect(this@MainActivity, viewModel.appPreference.getAutoConnectMode())
            }
        }
    }

    override fun setupViews() {
        // Covers an intent that launched the activity; onNewIntent covers intents delivered to a
        // running instance.
        handleVpnIntent()

        // Khởi tạo navController
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
    }

    fun requestNotificationPermission() {
        // Runs only on Android 13 and later, where POST_NOTIFICATIONS is a runtime permission, and
        // only while a user is cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && viewModel.userRepository.getCachedUser() != null) {
            if (!viewModel.initialized
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                // When a rationale is due, the app's own permission screen opens with
                // ARGS_OPEN_SETTINGS, and the flag is set first so this screen appears once.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    viewModel.initialized = true
                    navController?.navigate(
                        R.id.goToPermissionFragment,
                        bundleOf("ARGS_OPEN_SETTINGS" to true),
                        null
                    )
                } else {
                    // Otherwise the system dialog is shown, and its answer arrives in
                    // notificationPermissionLauncher.
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    // Hides the keyboard when a touch lands outside the focused text field
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val view = currentFocus
        if (event != null && view is EditText) {
            val location = PointF(view.getScreenLocation())
            val horizontalRange = view.left.toFloat()..view.right.toFloat()
            val verticalRange = location.y..(location.y + view.measuredHeight)
            // Shifts the touch y by the root's screen y so it can be compared with the field's
            // screen span. For example, a field at screen y 400 with height 100 gives 400..500,
            // and a touch at y 450 under a root at screen y 80 becomes 530, which is outside, so
            // the keyboard hides.
            val relativeY = event.y + binding.root.getScreenLocation().y
            if (event.x !in horizontalRange || relativeY !in verticalRange) {
                view.hideKeyboard()
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleVpnIntent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is kept on the view model, so it outlives this activity instance across a
        // configuration change.
        viewModel.stateSaved = true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs only when the activity is recreated from saved state, never on a first launch.
        window.setBackgroundDrawableResource(R.color.colorPrimary)
    }
}
