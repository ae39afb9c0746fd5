/*
 * Shows the tools settings screen. Its SettingsViewModel is shared with the host activity.
 * setupViews sets the cyber-sec and auto-connect switches from stored values, then updateSwitches
 * applies the same flags to the rows' enabled state. Toggles go to VpnSwitchListener and
 * AutoConnectSwitchListener, each built with this fragment. The kill-switch row appears and
 * navigates to its tutorial only on Android N and later, and the connected label follows the
 * connection-state flow.
 */
package com.zalmenex.client.android.ui.setting.tool

import android.os.Build
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.zalmenex.client.android.R
import db.ConnectionState
import app.ui.binding.*
import app.ui.binding.BaseSettingsBinding
import app.ui.effects.LifecycleScopeHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.settings.isCyberSecEnabled
import tool.AutoConnectSwitchListener
import history.SettingsViewModel
import tool.VpnSwitchListener
import app.ui.BaseFragment
import extensions.setClickListeners as setupClicks

class SettingsToolsFragment : BaseFragment<BaseSettingsBinding, SettingsViewModel>() {

    /**
     * With sharedViewModel, the instance is scoped to the host activity rather than this fragment.
     */
    override val viewModel: SettingsViewModel by sharedViewModel()

    override val layoutRes: Int = R.layout.fragment_setting_tools


    override fun setupViews() {
        LifecycleScopeHelper.launchOnLifecycle(
            fragment = this,
            state = Lifecycle.State.STARTED
        ) {
            launch {
                viewModel.sealer.flow()
                    .collect { connectionState ->
                        requireBinding().header.textVpnConnected.isVisible = connectionState == ConnectionState.CONNECTED
                    }
            }
            val binding=requireBinding()
            // This runs in the same lifecycle block after the collector is launched, because
            // launch does not wait for collection. It hides the kill-switch row below N.
            binding.settingKillSwitch.isVisible = Build.VERSION.SDK_INT>=Build.VERSION_CODES.N
        }

        val binding=requireBinding()


        // Both switches read the same sources that updateSwitches reads, so the switches and rows
        // start out consistent.
        binding.switchCyberSec.isChecked=viewModel.preferences.isCyberSecEnabled()
        binding.switchAutoConnect.isChecked=viewModel.isAutoConnectEnabled()
        updateSwitches()
    }

    /**
     * Both flags are re-read on every call, so calling this after a preference change brings the
     * rows back in line.
     */
    fun updateSwitches(){
        val binding=requireBinding()

        binding.settingCyberSec.setEnable(viewModel.preferences.isCyberSecEnabled())

        binding.settingAutoConnect.setEnable(viewModel.isAutoConnectEnabled())
    }

    override fun setUpBinding(binding: ViewDataBinding) {
        binding as BaseSettingsBinding
        setupClicks(
            this@SettingsToolsFragment,
            binding.header.imageBack,
            binding.settingKillSwitch,
            binding.header.textVpnConnected
        )

        binding.switchCyberSec.setOnCheckedChangeListener(VpnSwitchListener(this))

        binding.switchAutoConnect.setOnCheckedChangeListener(AutoConnectSwitchListener(this))
    }

    override fun onSafeClick(view: View) {
        when(view?.id){
            R.id.imageBack -> popBackStackDefault()
            R.id.settingKillSwitch -> {
                // The SDK check is repeated here even though the row is hidden below N.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    navigate(R.id.setting_tools_to_kill_switch_tutorial)
                }
            }
            R.id.textVpnConnected -> {
                // Passing false keeps home on the stack.
                popBackStack(R.id.home, false)
            }
        }
    }

}
