package hostboard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.boardlist.BoardListFragment
import app.multihop.MultiHopFragment
import app.staticip.StaticIPFragment
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment

/** The location screen's tabs: countries, static IP servers, multi-hop. */
class BoardListAdapter(fragment: HostBoardListFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> BoardListFragment()
        1 -> StaticIPFragment()
        else -> MultiHopFragment()
    }
}
