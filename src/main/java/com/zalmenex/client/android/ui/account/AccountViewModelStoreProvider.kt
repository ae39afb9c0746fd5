package com.zalmenex.client.android.ui.account

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Scopes the view model to the hosting activity. */
class AccountViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // requireActivity throws while the fragment is detached, so call only after attachment.
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
