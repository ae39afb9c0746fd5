package tabs

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmenex.client.android.R

/** Titles the tabs of a screen's pager; [which] 13 is the location screen (locations, static IP, multi-hop). */
class TabTitleConfigurer(private val which: Int, private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (which == 13) {
            tab.text = fragment.getString(listOf(R.string.tab_locations, R.string.tab_static_ip, R.string.tab_multihop)[position])
        }
    }
}
