package com.zalmenex.client.android.ui.splash

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelFactory

class SplashStoreViewModelProvider(
	private val fragment: Fragment
) : Function0<ViewModelFactory>
{

	override fun invoke(): ViewModelFactory {
		return ViewModelFactory(
			fragment.viewModelStore,
			fragment,
		)
	}
}
