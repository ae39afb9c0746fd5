/*
 * Resolves the StartupViewModel through ModuleRegistry, with AccountViewModelStoreProvider as
 * owner, so it is keyed to the hosting activity rather than to the fragment.
 */
package com.zalmenex.client.android.ui.account

import androidx.fragment.app.Fragment
import app.ui.main.StartupViewModel
import registry.ModuleRegistry

class AccountViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerProvider: AccountViewModelStoreProvider
) : () -> StartupViewModel {
    override fun invoke(): StartupViewModel {
        return ModuleRegistry.getViewModel(fragment, ownerProvider, StartupViewModel::class)
    }
}
