/*
 * Lazily resolves the HomeViewModel by passing the fragment, its fragment-scoped owner provider
 * and the class to ModuleRegistry.getViewModel.
 */
package com.zalmenex.client.android.ui.home

import androidx.fragment.app.Fragment
import app.home.collect.HomeViewModel
import registry.ModuleRegistry

internal class HomeFragmentViewModelLazy(
    private val fragment: Fragment,
    private val provider: HomeFragmentViewModelProvider
) : Function0<HomeViewModel> {

    override fun invoke(): HomeViewModel {
        return ModuleRegistry.getViewModel(
            fragment,
            provider,
            HomeViewModel::class
        )
    }
}
