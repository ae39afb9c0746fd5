/*
 * Supplies NavHostFragment with a CustomFragmentNavigator for fragment destinations, passing this
 * host's context and child fragment manager, and container id, or nav_host_fragment_container when
 * this fragment has no usable id.
 */
package com.zalmenex.client.android.ui.base.navigation

import android.view.View
import com.zalmenex.client.android.R
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import navigator.CustomFragmentNavigator

class CustomNavHostFragment : NavHostFragment() {
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        return CustomFragmentNavigator(requireContext(),
            childFragmentManager,
            if (id != View.NO_ID && id != 0) id else R.id.nav_host_fragment_container)
    }
}
