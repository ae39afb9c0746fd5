package contactus

import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.contactus.ContactUsFragment

internal fun ContactUsFragment.collectMessageSent(isSent: Boolean) {
    if (isSent) { navigate(R.id.contactUsToMessageSent) }
}
