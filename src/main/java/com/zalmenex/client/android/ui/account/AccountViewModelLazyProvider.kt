package com.zalmenex.client.android.ui.account

import account.AccountViewModel
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AccountViewModelLazyProvider(
    private val fragment: Fragment,
    private val ownerProvider: AccountStoreOwnerProvider
) : () -> AccountViewModel {
    override fun invoke(): AccountViewModel {
        return fragment.getViewModel(owner = ownerProvider, clazz = AccountViewModel::class)
    }
}
