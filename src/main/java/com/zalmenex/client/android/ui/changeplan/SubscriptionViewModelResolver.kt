package com.zalmenex.client.android.ui.changeplan

import a5.i_2
import android.content.ComponentCallbacks
import fg.b_2
import subscription.SubscriptionViewModel

class SubscriptionViewModelResolver(private val callbacks: ComponentCallbacks) : () -> SubscriptionViewModel {
    override fun invoke(): SubscriptionViewModel =
        (i_2.R(callbacks).n as b_2).a().a(null, SubscriptionViewModel::class, null)
}
