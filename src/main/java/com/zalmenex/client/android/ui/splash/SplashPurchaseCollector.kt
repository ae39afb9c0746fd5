/*
 * Handles purchase states seen on the splash screen. A completed purchase is handed to a
 * verification task, which the library state store runs through its refresh request. Idle does
 * nothing. Any other state cancels auto-connect, signals active VPN services and navigates to the
 * subscription description screen.
 */
package com.zalmenex.client.android.ui.splash

import android.content.Intent
import app.purchase.PurchaseState
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.openvpn.OVPNService
import com.zalmenex.client.vpn.wireguard.WireguardService
import androidx.core.content.ContextCompat
import app.splash.VerifyPurchaseTask
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.CoroutineScope

class SplashPurchaseCollector(
	private val fragment: SplashFragment,
) : suspend (PurchaseState) -> Unit {

	override suspend fun invoke(state: PurchaseState) {
		when (state) {
			is PurchaseState.Idle -> Unit
			is PurchaseState.Purchased -> {
				val store = fragment.splashLibraryStateStore
				val purchase = state.purchase
				// The lambda has a CoroutineScope receiver and captures the store and the
				// purchase. Verification runs only when the store invokes it.
				val verify: suspend CoroutineScope.() -> Unit = { VerifyPurchaseTask(store, purchase).run() }
				// The lambda is passed as an untyped Function2, so requestRefresh receives it
				// without its suspend signature.
				store.requestRefresh(true, verify as Function2<*, *, *>)
			}

			else -> {
				// The activity, not the fragment context, is used here. When it is null the
				// service steps are skipped, but navigation still happens.
				val activity = fragment.activity
				if (activity != null) {
					// Shut down every running VPN service before leaving the splash screen
					InternetService.cancelAutoConnect(activity)
					if (VpnStatus.isActive()) {
						ContextCompat.startForegroundService(activity, OVPNService.create(activity))
					}
					if (WireguardService.running.get()) {
						val intent = Intent(activity, WireguardService::class.java)
						intent.action = "ACTION_DISCONNECT_VPN"
						ContextCompat.startForegroundService(activity, intent)
					}
				}
				fragment.navigateTo(R.id.splash_to_subscriptionDescription, true)
			}
		}
	}
}
