package tabstrategy

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The tab strategy of the intro pager's dot indicator (case 19 of the merged lambda): tabs stay plain dots. */
class IntroTabStrategy(private val id: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
}
