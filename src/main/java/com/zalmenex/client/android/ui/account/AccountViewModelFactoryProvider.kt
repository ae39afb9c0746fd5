package com.zalmenex.client.android.ui.account

import androidx.fragment.app.Fragment
import app.ui.main.StartupViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AccountViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerProvider: AccountViewModelStoreProvider
) : () -> StartupViewModel {
    override fun invoke(): StartupViewModel {
        return fragment.getViewModel(owner = ownerProvider, clazz = StartupViewModel::class)
    }
}
