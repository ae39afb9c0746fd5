/*
 * Supplies a Koin ViewModelOwner from the fragment's own store, which scopes the intro screen's
 * BookmarkStore to this fragment.
 */
package com.zalmenex.client.android.ui.intro

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

internal class IntroStoreProvider(
    private val fragment: Fragment
) : Function0<ViewModelOwner> {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment.viewModelStore, fragment)
    }
}
