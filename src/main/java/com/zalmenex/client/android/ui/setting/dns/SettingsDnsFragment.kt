/*
 * Shows a DNS settings screen where the user either keeps the default DNS (switch on, custom
 * fields hidden) or enters a custom primary and secondary server. setupViews fills the views from
 * viewModel.dnsServer. observeState then collects vm.state, rebinding the same views on each Value
 * and toggling the save button on each Loading. bindViews attaches the switch listener and two
 * text watchers, each given this binding and the fragment. A save click validates both fields,
 * then either calls viewModel.saveDns and hides the button or shows an error snackbar.
 */
package com.zalmenex.client.android.ui.setting.dns

import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import ui.dns.ContentViewModel
import ui.dns.DnsSwitchListener
import ui.dns.PrimaryDnsWatcher
import ui.dns.SecondaryDnsWatcher
import app.ui.binding.*
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.DnsSettingBindingBase
import app.ui.effects.LifecycleScopeHelper
import app.ui.ext.action
import app.ui.ext.getColorByTheme
import app.ui.ext.setBackListener
import app.util.isValidIPv4
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.dto.DnsServer
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsDnsFragment : BaseFragment<DnsSettingBindingBase, ContentViewModel>() {
    companion object {
        const val DEFAULT_VALUE = 0
    }


    override val viewModel: ContentViewModel by viewModel()

    override val layoutRes: Int = R.layout.fragment_setting_dns

    override fun observeState(viewModel: RefreshTokenViewModel) {
        val vm = viewModel as ContentViewModel

        // The collector is launched against this fragment's lifecycle at STARTED, so state updates
        // are only bound while the screen is at least started.
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) {
            vm.state.collect { state ->
                with(requireBinding() as DnsSettingBindingBase) {
                    when (state) {
                        is DnsState.Loading -> {
                            // Save is disabled while a load is running, so it cannot be tapped
                            // mid-load.
                            buttonSaveDns.isEnabled = !state.isLoading
                        }

                        is DnsState.Value -> {
                            with(state) {
                                // Bind data to UI
                                val settings = savedSettings

                                // A null savedSettings means no custom DNS is stored, so the
                                // default switch is turned on and the custom fields are hidden.
                                if (settings == null) {
                                    // No custom DNS saved: use the default
                                    useDns.isChecked = true
                                    setCustomDnsVisible(false)
                                } else {
                                    // Load saved custom DNS
                                    editDns1.setText(settings.dns1)
                                    editDns2.setText(settings.dns2)

                                    // Show custom DNS section
                                    useDns.isChecked = false
                                    setCustomDnsVisible(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setupViews() {
        with(requireBinding() as DnsSettingBindingBase) {
            // Same branching as the Value case in observeState, but read directly from the view
            // model, so the screen shows the stored choice before any state is emitted.
            val dnsServer: DnsServer? = viewModel.dnsServer

            if (dnsServer == null) {
                useDns.isChecked = true
                setCustomDnsVisible(false)
            } else {
                editDns1.setText(dnsServer.dns1)
                editDns2.setText(dnsServer.dns2)
                useDns.isChecked = false
                setCustomDnsVisible(true)
            }
        }
    }

    override fun bindViews(binding: DnsSettingBindingBase) {
        with(binding) {

            // 1. Setup click listeners
            setBackListener(header.imageBack, buttonSaveDns, header.textVpnConnected)

            // 2. Setup listeners
            useDns.setOnCheckedChangeListener(DnsSwitchListener(this, this@SettingsDnsFragment))

            editDns1.addTextChangedListener(PrimaryDnsWatcher(this, this@SettingsDnsFragment))

            editDns2.addTextChangedListener(SecondaryDnsWatcher(this, this@SettingsDnsFragment))
        }
    }

    // UI helper functions
    fun DnsSettingBindingBase.setCustomDnsVisible(visible: Boolean) {
        // Passing true shows only the fields and the label and leaves the save button's visibility
        // as it is; only false touches the button.
        editDns1.isVisible = visible
        editDns2.isVisible = visible
        textLabelCustomDns.isVisible = visible

        // If not visible, also hide the save button
        if (!visible) buttonSaveDns.isVisible = false
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.imageBack -> popBackStackDefault()
            // Pops back to the home destination; false keeps home itself on the stack.
            R.id.textVpnConnected -> popBackStack(R.id.home, false)
            R.id.buttonSaveDns -> {
                with(requireBinding() as DnsSettingBindingBase) {
                    // The safe call yields null when the field has no text, which is why
                    // validateDns takes nullable strings.
                    val dns1Value = editDns1.text?.toString()
                    val dns2Value = editDns2.text?.toString()

                    // Validate DNS
                    val isValid = validateDns(dns1Value, dns2Value)

                    if (isValid) {
                        viewModel.saveDns(dns1Value, dns2Value)
                        // Hiding the button after a save keeps the same values from being saved
                        // again until the button is shown anew.
                        buttonSaveDns.isVisible = false
                    } else {
                        showValidationError(root)
                    }
                }

            }
        }
    }

    // Valid when both addresses are valid, or one is blank and the other is valid
    private fun DnsSettingBindingBase.validateDns(
        dns1: String?,
        dns2: String?,
    ): Boolean {
        return (dns1.isValidIPv4() && dns2.isValidIPv4()) ||
            (dns1.isNullOrBlank() && dns2.isValidIPv4()) ||
            (dns2.isNullOrBlank() && dns1.isValidIPv4())
    }

    // Show error to user
    private fun showValidationError(rootView: View) {
        // Long duration, attached to the binding root so it appears over this screen.
        val snackBar = Snackbar.make(
            rootView,
            rootView.resources.getString(R.string.msg_dns_invalid),
            Snackbar.LENGTH_LONG
        )
        snackBar.view
        snackBar.setTextColor(rootView.getColorByTheme(R.color.text_color))
        snackBar.setActionTextColor(rootView.getColorByTheme(R.color.color_action_snack_bar))
        snackBar.setBackgroundTint(rootView.getColorByTheme(R.color.background_snackbar))
        // The dismiss action has an empty handler, so tapping it does nothing beyond the
        // snackbar's own response to its action.
        snackBar.action(R.string.action_dismiss) { }
        snackBar.show()
    }
}
