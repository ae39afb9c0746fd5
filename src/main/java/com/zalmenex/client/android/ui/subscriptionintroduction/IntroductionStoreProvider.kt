package com.zalmenex.client.android.ui.subscriptionintroduction

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelFactory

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
