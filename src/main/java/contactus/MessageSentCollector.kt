/*
 * Navigates to the message-sent screen only when the event value is true; false does nothing.
 */
package contactus

import com.zalmenex.client.android.R
import app.ui.BaseFragment
import com.zalmenex.client.android.ui.contactus.ContactUsFragment

internal fun ContactUsFragment.collectMessageSent(isSent: Boolean) {
    if (isSent) { BaseFragment.navigate(this, R.id.contactUsToMessageSent) }
}
