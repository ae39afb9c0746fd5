/*
 * Shows the VPN settings screen, where each row's summary text is read from the view model's
 * vpnConfigurationStore and turned into a label. The three update methods run from setupViews,
 * from the lifecycle-bound block in observeState, and again whenever the fragment is shown after
 * being hidden, so the summaries catch up with choices made on the sub-screens. onBindingReady
 * registers the rows and header views for clicks, and onViewClicked routes each one to a
 * navigation action or a back-stack pop.
 */
package com.zalmenex.client.android.ui.setting.vpn

import android.view.View

import androidx.lifecycle.Lifecycle

import com.zalmenex.client.android.R

import app.ui.binding.ConnectionSettingsBindingBase
import app.ui.effects.launchOnLifecycle as launchOnState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.ConnectionType
import app.settings.VpnAutoConnectMode
import app.settings.getAutoConnectMode
import app.settings.getDnsServer
import app.settings.getVpnProtocol
import app.ui.BaseFragment
import extensions.setClickListeners
import history.SettingsViewModel
import app.ui.RefreshTokenViewModel
import app.ui.binding.*

class SettingsVpnFragment : BaseFragment<ConnectionSettingsBindingBase, SettingsViewModel>() {

    override val layoutRes: Int
        get() = R.layout.fragment_setting_vpn
    override val viewModel: SettingsViewModel by viewModel()

    override fun setupViews() {
        updateProtocolSummary()
        updateAutoConnectSummary()
        updateDnsSummary()
    }

    override fun onBindingReady(binding: ConnectionSettingsBindingBase) {
        setClickListeners(
            binding.header.imageBack,
            binding.settingAutoConnect,
            binding.settingProtocol,
            binding.settingSplitTunnel,
            binding.settingDns,
            binding.header.textVpnConnected
        )
    }

    // The RefreshTokenViewModel parameter is not read; the block reads this fragment's own
    // viewModel through the update methods.
    override fun observeState(viewModel: RefreshTokenViewModel) {
        // Refresh the summaries while the screen is at least started
        launchOnState(Lifecycle.State.STARTED) {
            updateProtocolSummary()
            updateAutoConnectSummary()
            updateDnsSummary()
        }
    }

    override fun onViewClicked(view: View?) {
        when (view?.id) {
            R.id.imageBack -> popBackStackDefault()
            R.id.settingAutoConnect -> navigate(R.id.settings_vpn_to_auto_connect)
            R.id.settingSplitTunnel -> navigate(R.id.settings_vpn_to_split_tunnel)
            R.id.settingProtocol -> navigate(R.id.settings_vpn_to_protocol)
            R.id.settingDns -> navigate(R.id.settings_vpn_to_dns)
            // Pops back to the home destination and keeps home itself on the stack, because
            // inclusive is false.
            R.id.textVpnConnected -> popBackStack(R.id.home, false)
        }
    }

    // Fragment show and hide transactions call this instead of the lifecycle callbacks, so
    // returning to this screen that way would otherwise leave stale summaries.
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            updateProtocolSummary()
            updateAutoConnectSummary()
            updateDnsSummary()
        }
    }

    fun updateProtocolSummary() {
        val vpnProtocol = viewModel.vpnConfigurationStore.getVpnProtocol()
        // As an expression with no else branch, this when must cover every ConnectionType value.
        val description = when (vpnProtocol) {
            ConnectionType.RECOMMEND -> R.string.label_recommend
            ConnectionType.OPENVPN_UDP -> R.string.label_openvpn_udp
            ConnectionType.OPENVPN_TCP -> R.string.label_openvpn_tcp
            ConnectionType.WIREGUARD -> R.string.label_wireguard
        }
        binding.settingProtocol.setSummary(getString(description))
    }

    fun updateAutoConnectSummary() {
        // The stored mode is 1-based while values() is 0-based, so a stored 2 selects the second
        // declared constant; the stored value must lie between 1 and the number of constants.
        val autoConnectMode = VpnAutoConnectMode.values()[viewModel.vpnConfigurationStore.getAutoConnectMode() - 1]
        val description = when (autoConnectMode) {
            VpnAutoConnectMode.OFF -> R.string.text_off
            VpnAutoConnectMode.ALWAYS -> R.string.text_always
            VpnAutoConnectMode.ON_WIFI -> R.string.text_on_wifi
            VpnAutoConnectMode.ON_MOBILE_NETWORK -> R.string.text_on_mobile_network
        }
        binding.settingAutoConnect.setSummary(getString(description))
    }

    fun updateDnsSummary() {
        val dnsServer = viewModel.vpnConfigurationStore.getDnsServer()
        val summary = dnsServer?.let {
            buildString {
                if (!it.dns1.isBlank()) {
                    append(it.dns1)
                    if (!it.dns2.isBlank()) append(" ,${it.dns2}")
                } else if (!it.dns2.isBlank()) {
                    append(it.dns2)
                }
            }
        } ?: getString(R.string.text_default)
        binding.settingDns.setSummary(summary)
    }
}
