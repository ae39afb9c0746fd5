package com.zalmenex.client.android.ui.howtrialworks

import android.content.ComponentCallbacks
import component.KoinExtensions
import app.purchase.BillingManager as TrialPurchaseViewModel
import scope.KoinScope

internal class HowTrialWorksTrialViewModelResolver(
    private val componentOwner: ComponentCallbacks
) : Function0<TrialPurchaseViewModel> {

    override fun invoke(): TrialPurchaseViewModel {
        return (KoinExtensions.container(componentOwner).scopeRegistry as KoinScope)
            .rootScope()
            .get(null, TrialPurchaseViewModel::class, null)
    }
}
