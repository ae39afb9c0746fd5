/*
 * Resolves the StartupViewModel from ModuleRegistry using the fragment and an owner built on the
 * activity's ViewModelStore. The subscription description fragment reads an activity-scoped
 * instance through it.
 */
package com.zalmenex.client.android.ui.subscriptionintroduction

import androidx.fragment.app.Fragment
import app.ui.main.StartupViewModel
import registry.ModuleRegistry

class SubscriptionViewModelProvider(
	private val fragment: Fragment,
	private val storeProvider: SubscriptionActivityStoreProvider,
) : Function0<StartupViewModel>
{
	override fun invoke(): StartupViewModel {
		return ModuleRegistry.getViewModel(
			fragment, storeProvider,
			StartupViewModel::class
		)
	}
}
