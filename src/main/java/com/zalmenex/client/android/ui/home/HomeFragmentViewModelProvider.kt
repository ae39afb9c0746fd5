/*
 * Supplies a Koin ViewModelOwner backed by the fragment's own store, which scopes resolved view
 * models to that fragment rather than its activity.
 */
package com.zalmenex.client.android.ui.home

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class HomeFragmentViewModelProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
