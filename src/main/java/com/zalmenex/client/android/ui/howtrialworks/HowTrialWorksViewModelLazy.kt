/*
 * Lazily resolves the trial screen's SelectPlanViewModel by passing the fragment, its
 * fragment-scoped owner provider and the class to ModuleRegistry.getViewModel.
 */
package com.zalmenex.client.android.ui.howtrialworks

import androidx.fragment.app.Fragment
import registry.ModuleRegistry
import ui.selectplan.SelectPlanViewModel

internal class HowTrialWorksViewModelLazy(
    private val fragment: Fragment,
    private val provider: HowTrialWorksStoreProvider
) : Function0<SelectPlanViewModel> {

    override fun invoke(): SelectPlanViewModel {
        return ModuleRegistry.getViewModel(
            fragment,
            provider,
            SelectPlanViewModel::class
        )
    }
}
