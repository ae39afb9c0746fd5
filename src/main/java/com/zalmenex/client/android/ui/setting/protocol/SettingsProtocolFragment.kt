/*
 * Lets the user pick the VPN connection protocol from a radio group, with each ConnectionType
 * value mapped to one radio id. setupViews checks the radio for viewModel.protocol. observeState
 * starts LoadDataCoroutine and a second collector that re-checks the radio on every state
 * emission. User changes go to a SettingsRadioListener, and the back and VPN header views are
 * routed to onSafeClick.
 */
package com.zalmenex.client.android.ui.setting.protocol

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.protocol.settings.LoadDataCoroutine
import app.protocol.settings.ProtocolSettingsViewModel
import app.settings.ConnectionType
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.ProtocolBaseBinding
import app.ui.binding.*
import app.ui.effects.LifecycleScopeHelper
import app.ui.ext.setBackListener
import app.ui.language.SettingsRadioListener
import com.zalmenex.client.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsProtocolFragment : BaseFragment<ProtocolBaseBinding, ProtocolSettingsViewModel>() {

    override val viewModel: ProtocolSettingsViewModel by viewModel()

    override val layoutRes: Int = R.layout.fragment_setting_protocol

    override fun observeState(viewModel: RefreshTokenViewModel) {
        val vm = viewModel as ProtocolSettingsViewModel
        // The header's VPN state, and home's reconnect after a protocol change while connected
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) { LoadDataCoroutine(vm, this@SettingsProtocolFragment).invoke(this) }

        // Use STARTED for state collection
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) {
            // Collect state changes
            vm.state.collect { state ->
                with(requireBinding() as ProtocolBaseBinding) {
                    // RadioGroup.check returns early when the id is already checked, so repeated
                    // emissions of the same protocol don't fire the SettingsRadioListener again.
                    protocolRadio.check(
                        when (state.protocol) {
                            ConnectionType.RECOMMEND -> R.id.radioAuto
                            ConnectionType.OPENVPN_TCP -> R.id.radioOpenVpnTCP
                            ConnectionType.OPENVPN_UDP -> R.id.radioOpenVpnUDP
                            ConnectionType.WIREGUARD -> R.id.radioWireguard
                        }
                    )
                }
            }
        }
    }

    override fun setupViews() {
        // Sets the radio before any state arrives; the mapping must stay in step with the one in
        // observeState.
        val protocol = viewModel.protocol
        // Set initial protocol state
        val checkedId = when (protocol) {
            ConnectionType.RECOMMEND -> R.id.radioAuto
            ConnectionType.OPENVPN_TCP -> R.id.radioOpenVpnTCP
            ConnectionType.OPENVPN_UDP -> R.id.radioOpenVpnUDP
            ConnectionType.WIREGUARD -> R.id.radioWireguard
        }
        with(requireBinding() as ProtocolBaseBinding) {
            protocolRadio.check(checkedId)
        }
    }

    override fun bindViews(binding: ProtocolBaseBinding) {
        with(binding as ProtocolBaseBinding) {
            // Setup back and VPN listeners
            setBackListener(header.imageBack, header.textVpnConnected)

            // Setup protocol radio group listener
            protocolRadio.setOnCheckedChangeListener(SettingsRadioListener(this@SettingsProtocolFragment, 2))
        }
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.imageBack -> popBackStackDefault()
            // Pops back to the home destination and keeps home on the stack.
            R.id.textVpnConnected -> popBackStack(R.id.home, false)
        }
    }
}
