/*
 * Reacts to each token-refresh UI state shown on the splash screen. A loading state cancels
 * auto-connect, signals any active OpenVPN or WireGuard service, and then shows a session-expire
 * dialog whose dismissal runs the login navigation. A refresh error shows an indefinite, themed
 * snackbar with the state's message. An expired session runs the same service steps and then
 * navigates to the new-version destination. Other states are ignored. The context and view are
 * read from the fragment on every call.
 */
package com.zalmenex.client.android.ui.splash

import android.content.Intent
import app.ui.LoginNavigationAction
import app.ui.RefreshTokenViewModel
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.openvpn.OVPNService
import com.zalmenex.client.vpn.wireguard.WireguardService
import androidx.core.content.ContextCompat
import app.views.SessionExpireDialogFragment
import util.LazyUtils
import de.blinkt.openvpn.core.VpnStatus

class SplashFragmentStateCollector(
	private val fragment: SplashFragment,
) : suspend (RefreshTokenViewModel.UiState) -> Unit {

	override suspend fun invoke(uiState: RefreshTokenViewModel.UiState) {
		when (uiState) {
			is RefreshTokenViewModel.UiState.Loading -> {
				// The dialog is built and shown whether or not a context was available for the
				// service steps below.
				val dialog = SessionExpireDialogFragment().apply {
					onDismissCallback = { LoginNavigationAction(fragment).invoke() }
				}
				// A null context means the fragment is not attached to a host, so all service
				// steps are skipped.
				val context = fragment.context
				if (context != null) {
					// Shut down every running VPN service before continuing
					InternetService.cancelAutoConnect(context)
					// OpenVPN is signalled only while VpnStatus reports an active tunnel, so no
					// service is started when it is idle.
					if (VpnStatus.isActive()) {
						ContextCompat.startForegroundService(context, OVPNService.create(context))
					}
					// WireGuard receives the disconnect action only while its running flag is set.
					// Because the intent goes through startForegroundService, the service has to
					// enter the foreground promptly after it starts.
					if (WireguardService.running.get()) {
						val intent = Intent(context, WireguardService::class.java)
						intent.action = "ACTION_DISCONNECT_VPN"
						ContextCompat.startForegroundService(context, intent)
					}
				}
				dialog.show(fragment.parentFragmentManager, null)
			}

			is RefreshTokenViewModel.UiState.RefreshTokenError -> {
				val view = fragment.view
				if (view != null) {
					// The state carries a string resource id rather than text, and it is resolved
					// against the view's resources.
					val message = view.resources.getString(uiState.resId)
					// LENGTH_INDEFINITE keeps the message on screen until it is dismissed or
					// replaced.
					val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE)
					snackbar.view
					snackbar.setTextColor(LazyUtils.getColor(view, R.color.text_color))
					snackbar.setActionTextColor(LazyUtils.getColor(view, R.color.color_action_snack_bar))
					snackbar.setBackgroundTint(LazyUtils.getColor(view, R.color.background_snackbar))
					snackbar.show()
				}
			}

			is RefreshTokenViewModel.UiState.SessionExpired -> {
				// This is the same shutdown sequence as the loading branch, but navigation follows
				// instead of a dialog.
				val context = this.fragment.context
				if (context != null) {
					InternetService.cancelAutoConnect(context)
					if (VpnStatus.isActive()) {
						ContextCompat.startForegroundService(context, OVPNService.create(context))
					}
					if (WireguardService.running.get()) {
						val intent = Intent(context, WireguardService::class.java)
						intent.action = "ACTION_DISCONNECT_VPN"
						ContextCompat.startForegroundService(context, intent)
					}
				}
				// Navigation runs even when no context was available and the services were left
				// untouched.
				this.fragment.navigateTo(R.id.go_to_new_version_fragment, true)
			}

			else -> Unit
		}
	}
}
