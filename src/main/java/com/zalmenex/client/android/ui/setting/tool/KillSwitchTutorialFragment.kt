/*
 * Shows a kill switch tutorial: a pager filled by TutorialPagerAdapter, with a dot tab row kept in
 * step with it. The header's connected label follows the view model's connection-state flow and is
 * visible only while the state is CONNECTED. On Android N and later, the open-setting button
 * starts the system VPN settings, falling back to a second intent action and finally to an error
 * message.
 */
package com.zalmenex.client.android.ui.setting.tool

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmenex.client.android.R
import db.ConnectionState
import app.ui.binding.*
import app.ui.binding.TutorialBindingBase
import app.ui.effects.LifecycleScopeHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import history.SettingsViewModel
import tool.TutorialPagerAdapter
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import extensions.setClickListeners as setupClicks

class KillSwitchTutorialFragment : BaseFragment<TutorialBindingBase, SettingsViewModel>() {

    override val viewModel: SettingsViewModel by viewModel()
    override val layoutRes: Int =R.layout.fragment_kill_switch_tutorial

    /**
     * The adapter is created lazily once per fragment instance and reused if setupViews runs
     * again.
     */
    private val tabAdapter by lazy {  TutorialPagerAdapter() }

    override fun setupViews() {
        val binding=requireBinding()
        // The collector captures the binding obtained at the start of this setupViews call.
        LifecycleScopeHelper.launchOnLifecycle(
            fragment = this,
            state = Lifecycle.State.STARTED
        ) {
            launch {
                viewModel.sealer.flow()
                    .collect { connectionState ->
                        binding.header.textVpnConnected.isVisible = connectionState == ConnectionState.CONNECTED
                    }
            }
        }
        binding.pagerTutorial.adapter = tabAdapter
        // The empty configure lambda leaves the tabs unlabeled, so the dot row only mirrors the
        // page count and current page once attached.
        TabLayoutMediator(
            binding.tabLayoutDot,
            binding.pagerTutorial
        ) { _, _ -> }.attach()
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.buttonOpenSetting -> {
                // Below N the button does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // If this first start throws, recoverCatching tries the string action; if that
                    // throws too, onFailure shows the generic unknown-error message.
                    requireContext().runCatching { this@KillSwitchTutorialFragment.startActivity(Intent(Settings.ACTION_VPN_SETTINGS)) }
                        .recoverCatching {
                            startActivity(Intent("android.net.vpn.SETTINGS"))
                        }
                        .onFailure {
                            showError(RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_unknown_error))
                        }
                }
            }
            R.id.imageBack -> {
                popBackStackDefault()
            }

            // Passing false keeps the home destination itself on the stack.
            R.id.textVpnConnected -> popBackStack(R.id.home, false)
        }
    }

    override fun setUpBinding(binding: ViewDataBinding) {
        binding as TutorialBindingBase
        // The three registered views are exactly the three ids handled in onSafeClick.
        setupClicks(
            this@KillSwitchTutorialFragment,
            binding.header.imageBack,
            binding.buttonOpenSetting,
            binding.header.textVpnConnected
        )
    }
}
