package com.zalmenex.client.android.ui.intro

import androidx.fragment.app.Fragment
import viewmodel.ViewModelFactory

internal class IntroStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelFactory> {

    override fun invoke(): ViewModelFactory {
        return ViewModelFactory(fragment.viewModelStore, fragment)
    }
}
