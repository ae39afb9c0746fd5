package com.zalmenex.client.android.ui.base.navigation

import android.view.View
import com.zalmenex.client.android.R
import i1.c0_2
import navigator.CustomFragmentNavigator

class CustomNavHostFragment : k1.e_2() {
    override fun f0(): c0_2<out k1.d_2.a_2> {
        return CustomFragmentNavigator(requireContext(),
            childFragmentManager,
            if (id != View.NO_ID && id != 0) id else R.id.nav_host_fragment_container)
    }
}
