/*
 * Switches between the connect button and the login layout by the login flag: true shows the
 * button and hides the login layout, false does the opposite, so exactly one of the two is
 * visible.
 */
package app.home.collect

import android.view.View
import com.zalmenex.client.android.ui.home.HomeFragment
import kotlinx.coroutines.flow.FlowCollector
import com.zalmenex.client.android.ui.home.getBinding

// ───────────────────────────────────────────────────────────────
// Login state collector
// ───────────────────────────────────────────────────────────────

class LoginStateCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        fragment.getBinding().buttonConnect.visibility = if (value) View.VISIBLE else View.GONE
        fragment.getBinding().layoutLogin.visibility = if (value) View.GONE else View.VISIBLE
    }
}
