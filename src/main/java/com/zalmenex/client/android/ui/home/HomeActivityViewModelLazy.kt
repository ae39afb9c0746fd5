package com.zalmenex.client.android.ui.home

import androidx.fragment.app.Fragment
import injection.ModuleRegistry
import app.ui.main.StartupViewModel

internal class HomeActivityViewModelLazy(
    private val fragment: Fragment,
    private val provider: HomeActivityViewModelProvider
) : Function0<StartupViewModel> {

    override fun invoke(): StartupViewModel {
        return ModuleRegistry.resolveViewModel(
            fragment,
            provider,
            StartupViewModel::class
        )
    }
}
