/*
 * Collects the connection-state flow with a VpnStatusCollector for the fragment, suspending until
 * the flow ends.
 */
package contactus

import com.zalmenex.client.android.ui.contactus.ContactUsFragment
import kotlinx.coroutines.flow.Flow
import db.ConnectionState

internal suspend fun Flow<ConnectionState>.collectVpnStatus(fragment: ContactUsFragment) {
    collect(VpnStatusCollector(fragment))
}
