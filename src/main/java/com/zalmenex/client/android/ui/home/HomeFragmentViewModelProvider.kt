package com.zalmenex.client.android.ui.home

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner as ViewModelFactory

internal class HomeFragmentViewModelProvider(
    private val fragment: Fragment
) : Function0<ViewModelFactory> {

    override fun invoke(): ViewModelFactory {
        return ViewModelFactory(fragment.viewModelStore, fragment)
    }
}
