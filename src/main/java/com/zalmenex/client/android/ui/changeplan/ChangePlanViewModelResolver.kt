package com.zalmenex.client.android.ui.changeplan

import a5.i_2
import android.content.ComponentCallbacks
import app.changeplan.ChangePlanViewModel
import fg.b_2

class ChangePlanViewModelResolver(private val callbacks: ComponentCallbacks) : () -> ChangePlanViewModel {
    override fun invoke(): ChangePlanViewModel =
        (i_2.R(callbacks).n as b_2).a().a(null, ChangePlanViewModel::class, null)
}
