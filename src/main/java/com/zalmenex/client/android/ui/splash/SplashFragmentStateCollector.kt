package com.zalmenex.client.android.ui.splash

import android.content.Intent
import app.ui.RefreshTokenViewModel
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.openvpn.OVPNService
import com.zalmenex.client.vpn.wireguard.WireguardService
import androidx.core.content.ContextCompat as ServiceStarter
import dialog.LogStreamer
import util.LazyUtils
import vpnstate.VpnStatus

class SplashFragmentStateCollector(
	private val fragment: SplashFragment,
) : suspend (RefreshTokenViewModel.UiState) -> Unit {

	override suspend fun invoke(uiState: RefreshTokenViewModel.UiState) {
		when (uiState) {
			is RefreshTokenViewModel.UiState.Loading -> {
				val dialog = LogStreamer().apply {
					listener = SplashNavigationListener(fragment)
				}
				val context = fragment.context
				if (context != null) {
					// Shut down every running VPN service before continuing
					InternetService.stop(context)
					if (VpnStatus.isConnected()) {
						ServiceStarter.startForegroundService(context, OVPNService.disconnectIntent(context))
					}
					if (WireguardService.isRunning.get()) {
						val intent = Intent(context, WireguardService::class.java)
						intent.action = "ACTION_DISCONNECT_VPN"
						ServiceStarter.startForegroundService(context, intent)
					}
				}
				dialog.k0(fragment.u(), null)
			}

			is RefreshTokenViewModel.UiState.RefreshTokenError -> {
				val view = fragment.view
				if (view != null) {
					val message = view.resources.getString(uiState.resId)
					val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
					snackbar.f()
					snackbar.m(LazyUtils.getColor(view, R.color.text_color))
					snackbar.k(LazyUtils.getColor(view, R.color.color_action_snack_bar))
					snackbar.l(LazyUtils.getColor(view, R.color.background_snackbar))
					snackbar.n()
				}
			}

			is RefreshTokenViewModel.UiState.SessionExpired -> {
				val context = this.fragment.context
				if (context != null) {
					InternetService.stop(context)
					if (VpnStatus.isConnected()) {
						ServiceStarter.startForegroundService(context, OVPNService.disconnectIntent(context))
					}
					if (WireguardService.isRunning.get()) {
						val intent = Intent(context, WireguardService::class.java)
						intent.action = "ACTION_DISCONNECT_VPN"
						ServiceStarter.startForegroundService(context, intent)
					}
				}
				this.fragment.navigateTo(R.id.go_to_new_version_fragment, true)
			}

			else -> Unit
		}
	}
}
