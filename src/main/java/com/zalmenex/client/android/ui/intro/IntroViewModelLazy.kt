package com.zalmenex.client.android.ui.intro

import androidx.fragment.app.Fragment
import injection.ModuleRegistry
import intro.BookmarkStore

internal class IntroViewModelLazy(
    private val fragment: Fragment,
    private val provider: IntroStoreProvider
) : Function0<BookmarkStore> {

    override fun invoke(): BookmarkStore {
        return ModuleRegistry.resolveViewModel(
            fragment,
            provider,
            BookmarkStore::class
        )
    }
}
