/*
 * Resolves the location view model through ModuleRegistry for the given fragment, using the store
 * provider's owner, and can serve as a lazy initializer.
 */
package com.zalmenex.client.android.ui.boardlist.selectlocation

import androidx.fragment.app.Fragment
import location.LocationViewModel as SelectLocationViewModel
import registry.ModuleRegistry

class SelectLocationViewModelResolver(
    private val owner: Fragment,
    private val provider: SelectLocationViewModelStoreProvider
) : () -> SelectLocationViewModel {
    override fun invoke(): SelectLocationViewModel =
        ModuleRegistry.getViewModel(owner, provider, SelectLocationViewModel::class)
}
