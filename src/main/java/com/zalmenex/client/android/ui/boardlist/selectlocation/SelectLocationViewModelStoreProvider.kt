package com.zalmenex.client.android.ui.boardlist.selectlocation

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

// Supplies the owner whose store keeps the location view model.
class SelectLocationViewModelStoreProvider(private val owner: Fragment) : () -> ViewModelOwner {
    /**
     * This uses the fragment's own store, so the model lives only as long as this fragment, not
     * its activity.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner(owner.viewModelStore, owner)
}
