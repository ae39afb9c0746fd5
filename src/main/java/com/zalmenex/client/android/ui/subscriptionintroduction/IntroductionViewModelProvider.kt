/*
 * Resolves a SimpleViewModel from ModuleRegistry for the fragment, using the fragment-scoped owner
 * from IntroductionStoreProvider. The subscription description fragment passes it as a lazy
 * initializer.
 */
package com.zalmenex.client.android.ui.subscriptionintroduction

import androidx.fragment.app.Fragment
import simple.SimpleViewModel
import registry.ModuleRegistry

class IntroductionViewModelProvider(
	private val owner: Fragment,
	private val storeProvider: IntroductionStoreProvider,
) : Function0<SimpleViewModel>
{
	override fun invoke(): SimpleViewModel {
		return ModuleRegistry.getViewModel(
			owner,
			storeProvider,
			SimpleViewModel::class
		)
	}
}
