/*
 * Shows the theme picker screen. setupViews checks the radio button that matches the stored app
 * theme and then hands later radio changes to a ThemeCheckListener built with this fragment.
 * observeState collects the view model's connection-state flow and shows the header's connected
 * label only while the state is CONNECTED. The header back image pops the back stack.
 */
package com.zalmenex.client.android.ui.setting.theme

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.zalmenex.client.android.R
import db.ConnectionState
import app.ui.RefreshTokenViewModel
import app.ui.binding.*
import app.ui.binding.BaseThemeBinding
import app.ui.effects.LifecycleScopeHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.getAppTheme
import app.setting.theme.SettingThemeViewModel
import theme.ThemeCheckListener
import app.ui.BaseFragment

class SettingThemeFragment : BaseFragment<BaseThemeBinding, SettingThemeViewModel>() {

    override val viewModel: SettingThemeViewModel by viewModel()

    override val layoutRes: Int = R.layout.fragment_setting_theme

    override fun observeState(state: RefreshTokenViewModel) {
        LifecycleScopeHelper.launchOnLifecycle(
            fragment = this@SettingThemeFragment,
            state = Lifecycle.State.STARTED
        ) {
            launch {
                viewModel.sealer.flow()
                    .collect { connectionState ->
                        requireBinding().header.textVpnConnected.isVisible = connectionState == ConnectionState.CONNECTED
                    }
            }
        }
    }

    override fun setupViews() {
        val binding=requireBinding()

        // The ordinal picks the radio: 0 is auto, 1 is dark and 2 is light; any other ordinal
        // leaves all three unchecked.
        val index = viewModel.preferences.getAppTheme().ordinal

        when(index){
            0 -> {
                binding.radioAuto.isChecked = true
            }
            1 -> {
                binding.radioDarkMode.isChecked = true
            }
            2 -> {
                binding.radioLightMode.isChecked = true
            }
        }

        // The listener is attached after the stored choice is checked, so that initial check does
        // not reach ThemeCheckListener.
        binding.radioGroupTheme.setOnCheckedChangeListener(
            ThemeCheckListener(this)
        )

    }


    override fun onSafeClick(view: View) {
        when(view?.id){
            R.id.imageBack->{
                popBackStackDefault()
            }
        }
    }

    override fun setUpBinding(binding: ViewDataBinding) {
        binding as BaseThemeBinding
        with(binding){
            // Only imageBack is registered here, which matches the single branch in onSafeClick.
            header.imageBack.setOnClickListener(this@SettingThemeFragment)
        }
    }

}
