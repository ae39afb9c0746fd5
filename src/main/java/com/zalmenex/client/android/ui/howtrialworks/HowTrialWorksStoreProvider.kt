/*
 * Supplies a Koin ViewModelOwner from the fragment's own store, so the trial screen's view model
 * is scoped to that fragment.
 */
package com.zalmenex.client.android.ui.howtrialworks

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class HowTrialWorksStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
