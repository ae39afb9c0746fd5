/*
 * Builds a view-model owner from the hosting activity's ViewModelStore, so resolved view models
 * are kept at activity scope. requireActivity throws if the fragment is not attached when this is
 * invoked.
 */
package com.zalmenex.client.android.ui.subscriptionintroduction

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class SubscriptionActivityStoreProvider(
	private val fragment: Fragment
) : Function0<ViewModelOwner>
{
	override fun invoke(): ViewModelOwner {
		return ViewModelOwner(
			fragment.requireActivity().viewModelStore,
			fragment.requireActivity(),
		)
	}
}
