/*
 * Builds a Koin view-model owner from the fragment's own ViewModelStore and the fragment, so that
 * view models resolved with it live as long as that fragment.
 */
package com.zalmenex.client.android.ui.subscriptionintroduction

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class IntroductionStoreProvider(
	private val owner: Fragment
) : Function0<ViewModelOwner>
{

	override fun invoke(): ViewModelOwner {
		return ViewModelOwner(
			owner.viewModelStore,
			owner
		)
	}
}
