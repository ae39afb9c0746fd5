package com.zalmenex.client.android.ui.boardlist.selectlocation

import androidx.fragment.app.p_2
import selectlocation.SelectLocationViewModel

class SelectLocationViewModelResolver(
    private val owner: p_2,
    private val provider: SelectLocationViewModelStoreProvider
) : () -> SelectLocationViewModel {
    override fun invoke(): SelectLocationViewModel =
        d4.a_2.K(owner, provider, SelectLocationViewModel::class)
}
