package com.zalmenex.client.android.ui.contactus

import android.view.View
import app.ui.BaseFragment
import com.zalmenex.client.android.R
import contactus.ContactUsViewModel
import databinding.FragmentMessageSentBinding
import extensions.clickListenersOf
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageSentFragment : BaseFragment<FragmentMessageSentBinding, ContactUsViewModel>() {
    override val layoutRes: Int = R.layout.fragment_message_sent

    override val viewModel: ContactUsViewModel by viewModel()

    override fun setupViews() {
        binding.textEmail.text = viewModel.sessionStore.getSession()?.email ?: ""
    }

    override fun FragmentMessageSentBinding.setClickListeners() {
        clickListenersOf(buttonClose)
    }

    override fun onSafeClick(view: View?) {
        when (view?.id) {
            R.id.buttonClose -> popBackStack()
        }
    }
}
