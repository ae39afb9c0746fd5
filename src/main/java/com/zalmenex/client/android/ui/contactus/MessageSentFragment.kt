/*
 * Shows a confirmation screen after a message is sent. It displays the cached user's email and has
 * one close button that pops the back stack. The view model is only used here to reach the
 * repository's cached user.
 */
package com.zalmenex.client.android.ui.contactus

import android.view.View
import app.ui.BaseFragment
import com.zalmenex.client.android.R
import contactus.ContactUsViewModel
import app.ui.binding.BaseEmailBinding as FragmentMessageSentBinding
import androidx.databinding.ViewDataBinding
import extensions.setClickListeners as clickListenersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageSentFragment : BaseFragment<FragmentMessageSentBinding, ContactUsViewModel>() {
    override val layoutRes: Int = R.layout.fragment_message_sent

    override val viewModel: ContactUsViewModel by viewModel()

    override fun setupViews() {
        // When there is no cached user, or the email is null, an empty string is shown.
        binding.textEmail.text = viewModel.repository.getCachedUser()?.email ?: ""
    }

    override fun setClickListeners(binding: ViewDataBinding) = with(binding as FragmentMessageSentBinding) {
        clickListenersOf(buttonClose)
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.buttonClose -> popBackStack()
        }
    }
}
