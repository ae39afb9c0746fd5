package com.zalmenex.client.android.ui.subscriptionintroduction

import androidx.fragment.app.Fragment
import viewmodel.ViewModelFactory

class IntroductionStoreProvider(
	private val owner: Fragment
) : Function0<ViewModelFactory>
{

	override fun invoke(): ViewModelFactory {
		return ViewModelFactory(
			owner.viewModelStore,
			owner
		)
	}
}
