/*
 * Drives the settings screen, whose entries for theme, language, tools and VPN navigate to their
 * own destinations. The view model is shared with the host activity, and its preferences supply
 * the theme and language summaries. While the fragment is started, a connection-state flow shows
 * or hides a "connected" label that returns to home when tapped. onRetry, from Refreshable,
 * reloads every localized title and summary so the screen follows a language change without being
 * rebuilt.
 */
package com.zalmenex.client.android.ui.setting

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.settings.AppThemeMode
import app.settings.getAppTheme
import app.settings.getLanguage
import app.ui.BaseFragment
import app.ui.Refreshable
import app.ui.binding.SettingsBaseBinding
import app.ui.binding.*
import history.SettingsViewModel
import com.zalmenex.client.android.R
import db.ConnectionState
import extensions.setClickListeners
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.ui.effects.launchOnLifecycle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Locale

internal class SettingsFragment : BaseFragment<SettingsBaseBinding, SettingsViewModel>(),
    Refreshable {

    companion object SettingsFragmentState {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Activity-scoped, so other fragments of the same activity get this same instance.
     */
    private val settingsViewModel: SettingsViewModel by sharedViewModel()

    override val layoutRes: Int = R.layout.fragment_setting

    override val viewModel: SettingsViewModel get() = settingsViewModel

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.theme -> navigate(R.id.settings_to_theme)

            R.id.language -> navigate(R.id.settings_to_language)

            R.id.imageClose -> popBackStackDefault()

            R.id.settingTools -> navigate(R.id.settings_to_tools)

            R.id.settingVpn -> navigate(R.id.settings_to_vpn_connection)

            // Pops back to the home destination and keeps home on the stack.
            R.id.textVpnConnected -> popBackStack(R.id.home, false)
        }
    }

    override fun setUpViews() {
        launchOnLifecycle(Lifecycle.State.STARTED) {
            val connectionStates = settingsViewModel.preferenceFlows.flow()
            // Collection runs in a child coroutine so the summary updates below do not wait on the
            // flow.
            launch {
                // The label is visible only for CONNECTED; every other state hides it.
                connectionStates.collect { state ->
                    binding.textVpnConnected.isVisible = state == ConnectionState.CONNECTED
                }
            }

            updateLanguageSummary()

            // The when covers each AppThemeMode value, so every theme maps to a title.
            binding.theme.setSummary(
                getString(
                    when (settingsViewModel.preferences.getAppTheme()) {
                        AppThemeMode.SYSTEM -> R.string.title_use_device_theme
                        AppThemeMode.DARK -> R.string.title_dark_mode
                        AppThemeMode.LIGHT -> R.string.title_light_mode
                    }
                )
            )
        }
    }

    /**
     * Matches the stored language code: zh, ja, en and ko come from the Locale constants, and ar
     * and es are literal codes. Any other code, such as fr, shows the Vietnamese title.
     */
    fun updateLanguageSummary() {
        binding.language.setSummary(
            getString(
                when (settingsViewModel.preferences.getLanguage()) {
                    Locale.CHINESE.language -> R.string.title_chinese
                    Locale.JAPAN.language -> R.string.title_japanese
                    Locale.ENGLISH.language -> R.string.title_english
                    Locale.KOREA.language -> R.string.title_korean
                    "ar" -> R.string.title_arabic
                    "es" -> R.string.title_spanish
                    else -> R.string.title_vietnamese
                }
            )
        )
    }

    /**
     * Sends clicks from these six views to onSafeClick.
     */
    override fun onBindingReady(binding: SettingsBaseBinding) = with(binding) {
        this@SettingsFragment.setClickListeners(
            imageClose,
            settingVpn,
            settingTools,
            language,
            theme,
            textVpnConnected
        )
    }

    override fun onRetry() {
        // Re-localizes the view tree; if view is null, the safe cast passes null.
        localizeViews(view as? ViewGroup)

        updateLanguageSummary()

        binding.settingVpn.setTitle(getString(R.string.title_setting_vpn))
        binding.settingVpn.setSummary(getString(R.string.summary_setting_vpn))

        // Each row's arrow icon is refreshed right after its text is set.
        binding.settingVpn.updateArrowIcon()

        binding.settingTools.setTitle(getString(R.string.title_setting_tools))
        binding.settingTools.updateArrowIcon()

        binding.language.setTitle(getString(R.string.title_app_language))
        binding.language.updateArrowIcon()

        binding.theme.setTitle(getString(R.string.title_appearance))
        binding.theme.updateArrowIcon()
    }
}
