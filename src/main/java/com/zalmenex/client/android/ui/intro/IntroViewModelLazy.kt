/*
 * Lazily resolves the intro screen's BookmarkStore by passing the fragment, its owner provider and
 * the class to ModuleRegistry.getViewModel.
 */
package com.zalmenex.client.android.ui.intro

import androidx.fragment.app.Fragment
import registry.ModuleRegistry
import intro.BookmarkStore

internal class IntroViewModelLazy(
    private val fragment: Fragment,
    private val provider: IntroStoreProvider
) : Function0<BookmarkStore> {

    override fun invoke(): BookmarkStore {
        return ModuleRegistry.getViewModel(
            fragment,
            provider,
            BookmarkStore::class
        )
    }
}
