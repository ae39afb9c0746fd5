package com.zalmenex.client.android.ui.howtrialworks

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelFactory

internal class HowTrialWorksStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelFactory> {

    override fun invoke(): ViewModelFactory {
        return ViewModelFactory(fragment.viewModelStore, fragment)
    }
}
