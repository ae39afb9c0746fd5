package com.zalmenex.client.android.ui.boardlist.selectlocation

import androidx.fragment.app.p_2

// Supplies the owner whose store keeps the location view model.
class SelectLocationViewModelStoreProvider(private val owner: p_2) : () -> rf.a_2 {
    override fun invoke(): rf.a_2 = rf.a_2(owner.s(), owner)
}
