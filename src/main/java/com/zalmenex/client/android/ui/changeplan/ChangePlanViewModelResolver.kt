/*
 * Looks up a ChangePlanViewModel from the Koin container reached through the given component,
 * asking Koin again on each invoke.
 */
package com.zalmenex.client.android.ui.changeplan

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import app.changeplan.ChangePlanViewModel

class ChangePlanViewModelResolver(private val callbacks: ComponentCallbacks) : () -> ChangePlanViewModel {
    override fun invoke(): ChangePlanViewModel =
        callbacks.getKoin().get()
}
