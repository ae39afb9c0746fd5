/*
 * Shows a privacy-acceptance dialog made of five HTML-formatted messages. Tapping textStatus saves
 * the acceptance in AppPreference and navigates to home. Any other way of dismissing the dialog
 * finishes the host activity, because finishActivityOnDismiss stays true unless the accept path
 * clears it.
 */
package com.zalmenex.client.android.ui.splash

import android.content.DialogInterface
import android.os.Build
import android.text.Html


import app.ui.binding.TextBindingBase
import com.zalmenex.client.android.R
import org.koin.android.ext.android.inject
import app.settings.AppPreference
import app.settings.saveAcceptedPrivacy
import app.ui.BaseDialogFragment

class AcceptPrivacyDialogFragment : BaseDialogFragment<TextBindingBase>() {

    override val layoutRes: Int
        get() = R.layout.dialog_accept_privacy
    private val appPreference: AppPreference by inject()
    override fun setupViews() {
        binding.textStatus.setOnClickListener {
            appPreference.saveAcceptedPrivacy(true)
            // The flag is cleared before navigating, so if the navigation dismisses this dialog,
            // onDismiss sees false and leaves the activity running.
            finishActivityOnDismiss = false
            navigateTo(requireParentFragment(), R.id.dialog_accept_privacy_popup_to_home)
        }
    }

    override fun onBindingCreated() {
        // The two-argument Html.fromHtml exists only from API 24, so older versions use the
        // one-argument form. FROM_HTML_MODE_LEGACY keeps the older parsing behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.textSubtitle.setText(Html.fromHtml(getString(R.string.message_accept_privacy_1), Html.FROM_HTML_MODE_LEGACY))
            binding.textDetail.setText(Html.fromHtml(getString(R.string.message_accept_privacy_2), Html.FROM_HTML_MODE_LEGACY))
            binding.textCaption.setText(Html.fromHtml(getString(R.string.message_accept_privacy_3), Html.FROM_HTML_MODE_LEGACY))
            binding.textPrimary.setText(Html.fromHtml(getString(R.string.message_accept_privacy_4), Html.FROM_HTML_MODE_LEGACY))
            binding.textSecondary.setText(Html.fromHtml(getString(R.string.message_accept_privacy_5), Html.FROM_HTML_MODE_LEGACY))
        } else {
            binding.textSubtitle.setText(Html.fromHtml(getString(R.string.message_accept_privacy_1)))
            binding.textDetail.setText(Html.fromHtml(getString(R.string.message_accept_privacy_2)))
            binding.textCaption.setText(Html.fromHtml(getString(R.string.message_accept_privacy_3)))
            binding.textPrimary.setText(Html.fromHtml(getString(R.string.message_accept_privacy_4)))
            binding.textSecondary.setText(Html.fromHtml(getString(R.string.message_accept_privacy_5)))
        }
    }

    /**
     * Only the accept click sets this to false, which decides whether dismissal closes the
     * activity.
     */
    private var finishActivityOnDismiss: Boolean = true
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // If the fragment is no longer attached, activity is null and nothing is finished.
        if (finishActivityOnDismiss) activity?.finish()
    }
}
