/*
 * Builds a Koin view-model owner on each call, pairing the fragment's own ViewModelStore with the
 * fragment so that resolved view models are scoped to that fragment.
 */
package com.zalmenex.client.android.ui.splash

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class SplashStoreViewModelProvider(
	private val fragment: Fragment
) : Function0<ViewModelOwner>
{

	override fun invoke(): ViewModelOwner {
		return ViewModelOwner(
			fragment.viewModelStore,
			fragment,
		)
	}
}
