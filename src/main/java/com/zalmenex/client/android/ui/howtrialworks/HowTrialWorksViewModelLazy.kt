package com.zalmenex.client.android.ui.howtrialworks

import androidx.fragment.app.Fragment
import injection.ModuleRegistry
import ui.selectplan.SelectPlanViewModel

internal class HowTrialWorksViewModelLazy(
    private val fragment: Fragment,
    private val provider: HowTrialWorksStoreProvider
) : Function0<SelectPlanViewModel> {

    override fun invoke(): SelectPlanViewModel {
        return ModuleRegistry.resolveViewModel(
            fragment,
            provider,
            SelectPlanViewModel::class
        )
    }
}
