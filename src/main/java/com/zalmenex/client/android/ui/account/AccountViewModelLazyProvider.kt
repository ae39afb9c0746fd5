/*
 * Resolves the AccountViewModel through ModuleRegistry with AccountStoreOwnerProvider as owner, so
 * this instance is scoped to the fragment itself, not its activity.
 */
package com.zalmenex.client.android.ui.account

import account.AccountViewModel
import androidx.fragment.app.Fragment
import registry.ModuleRegistry

class AccountViewModelLazyProvider(
    private val fragment: Fragment,
    private val ownerProvider: AccountStoreOwnerProvider
) : () -> AccountViewModel {
    override fun invoke(): AccountViewModel {
        return ModuleRegistry.getViewModel(fragment, ownerProvider, AccountViewModel::class)
    }
}
