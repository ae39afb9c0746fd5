package com.zalmenex.client.android.ui.splash

import android.content.ComponentCallbacks
import app.purchase.BillingManager as BillingService
import inject.KoinExtensions
import scope.ScopeRegistry

class SplashBillingServiceProvider(
	private val koinComponent: ComponentCallbacks
) : Function0<BillingService>
{

	override fun invoke(): BillingService
	{
		return (KoinExtensions.getKoin(koinComponent).scopeRegistry as ScopeRegistry).rootScope.get(
			null,
			BillingService::class,
			null
		)
	}
}
