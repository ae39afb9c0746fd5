/*
 * Lazily resolves the activity-scoped StartupViewModel for a fragment. invoke passes the fragment,
 * the activity-owner provider and the target class to ModuleRegistry.getViewModel.
 */
package com.zalmenex.client.android.ui.home

import androidx.fragment.app.Fragment
import registry.ModuleRegistry
import app.ui.main.StartupViewModel

internal class HomeActivityViewModelLazy(
    private val fragment: Fragment,
    private val provider: HomeActivityViewModelProvider
) : Function0<StartupViewModel> {

    override fun invoke(): StartupViewModel {
        return ModuleRegistry.getViewModel(
            fragment,
            provider,
            StartupViewModel::class
        )
    }
}
