/*
 * Obtains the splash screen's LibraryStateStore through ModuleRegistry, passing the fragment and a
 * provider of a fragment-scoped owner. As a Function0 it can act as a deferred initializer, so the
 * lookup happens only when invoked.
 */
package com.zalmenex.client.android.ui.splash

import androidx.fragment.app.Fragment
import registry.ModuleRegistry
import app.splash.LibraryStateStore

class SplashViewModelProvider(
    private val fragment: Fragment,
    private val storeProvider: SplashStoreViewModelProvider,
) : Function0<LibraryStateStore>
{

    override fun invoke(): LibraryStateStore
    {
        return ModuleRegistry.getViewModel(
            fragment,
            storeProvider,
            LibraryStateStore::class
        )
    }
}
