package com.zalmenex.client.android.ui.subscriptionintroduction

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelFactory

class SubscriptionActivityStoreProvider(
	private val fragment: Fragment
) : Function0<ViewModelFactory>
{
	override fun invoke(): ViewModelFactory {
		return ViewModelFactory(
			fragment.requireActivity().viewModelStore,
			fragment.requireActivity(),
		)
	}
}
