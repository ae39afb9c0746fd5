/*
 * Resolves the billing component from the Koin container. It serves as a lazy initializer, so
 * resolution waits until first use.
 */
package com.zalmenex.client.android.ui.howtrialworks

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.purchase.BillingManager as TrialPurchaseViewModel

internal class HowTrialWorksTrialViewModelResolver(
    private val componentOwner: ComponentCallbacks
) : Function0<TrialPurchaseViewModel> {

    override fun invoke(): TrialPurchaseViewModel {
        return componentOwner.getKoin().get()
    }
}
