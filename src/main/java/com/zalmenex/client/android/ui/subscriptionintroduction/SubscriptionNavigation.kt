package com.zalmenex.client.android.ui.subscriptionintroduction

import android.os.Bundle
import app.ui.BaseFragment

/** BaseFragment.navigate as the subscription introduction calls it: [isClearBackStack] drops the screens up to [navigationDashboard]. */
internal fun BaseFragment<*, *>.navigate(
    resId: Int,
    args: Bundle? = null,
    navigationDashboard: Int? = null,
    isClearBackStack: Boolean? = null,
) = BaseFragment.navigate(this, resId, args, navigationDashboard, isClearBackStack)
