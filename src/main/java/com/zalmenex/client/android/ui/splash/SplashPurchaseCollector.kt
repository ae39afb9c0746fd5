package com.zalmenex.client.android.ui.splash

import android.content.Intent
import app.purchase.PurchaseState
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.openvpn.OVPNService
import com.zalmenex.client.vpn.wireguard.WireguardService
import compat.ServiceStarter
import app.splash.VerifyPurchaseTask
import vpnstate.VpnStatus

class SplashPurchaseCollector(
	private val fragment: SplashFragment,
) : suspend (PurchaseState) -> Unit {

	override suspend fun invoke(state: PurchaseState) {
		when (state) {
			PurchaseState.Idle -> Unit
			is PurchaseState.Success -> {
				val store = fragment.splashLibraryStateStore
				val purchase = state.purchase
				store.requestRefresh(true, VerifyPurchaseTask(store, purchase))
			}

			else -> {
				val activity = fragment.activity
				if (activity != null) {
					// Shut down every running VPN service before leaving the splash screen
					InternetService.stop(activity)
					if (VpnStatus.isConnected()) {
						ServiceStarter.startForegroundService(activity, OVPNService.disconnectIntent(activity))
					}
					if (WireguardService.isRunning.get()) {
						val intent = Intent(activity, WireguardService::class.java)
						intent.action = "ACTION_DISCONNECT_VPN"
						ServiceStarter.startForegroundService(activity, intent)
					}
				}
				fragment.navigateTo(R.id.splash_to_subscriptionDescription, true)
			}
		}
	}
}
