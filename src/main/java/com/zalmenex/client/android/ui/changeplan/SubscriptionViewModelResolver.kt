/*
 * Looks up a SubscriptionViewModel from the Koin container reached through the given component,
 * asking Koin again on each invoke.
 */
package com.zalmenex.client.android.ui.changeplan

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import subscription.SubscriptionViewModel

class SubscriptionViewModelResolver(private val callbacks: ComponentCallbacks) : () -> SubscriptionViewModel {
    override fun invoke(): SubscriptionViewModel =
        callbacks.getKoin().get()
}
