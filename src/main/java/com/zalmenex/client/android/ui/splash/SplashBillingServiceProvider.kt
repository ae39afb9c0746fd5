/*
 * Supplies the billing manager on demand by fetching it from the Koin container reachable through
 * the given component callbacks, each time it is invoked.
 */
package com.zalmenex.client.android.ui.splash

import android.content.ComponentCallbacks
import app.purchase.BillingManager as BillingService
import org.koin.android.ext.android.getKoin

class SplashBillingServiceProvider(
	private val koinComponent: ComponentCallbacks
) : Function0<BillingService>
{

	override fun invoke(): BillingService
	{
		return koinComponent.getKoin().get()
	}
}
