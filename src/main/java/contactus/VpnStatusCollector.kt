/*
 * Shows the header's VPN-connected text only while the latest connection state is CONNECTED; every
 * other state hides it.
 */
package contactus

import androidx.core.view.isVisible
import com.zalmenex.client.android.ui.contactus.ContactUsFragment
import db.ConnectionState
import com.zalmenex.client.android.ui.account.header
import app.ui.binding.textVpnConnected
import kotlinx.coroutines.flow.FlowCollector

internal class VpnStatusCollector(private val fragment: ContactUsFragment) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        // The androidx isVisible setter uses GONE for false, so hidden text takes no space.
        fragment.binding.header.textVpnConnected.isVisible =
            (value == ConnectionState.CONNECTED)
    }
}
