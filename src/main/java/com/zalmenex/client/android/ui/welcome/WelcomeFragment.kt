package com.zalmenex.client.android.ui.welcome

import android.view.View
import app.ui.BaseFragment
import app.ui.binding.WelcomeBindingBase
import com.zalmenex.client.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import simple.SimpleViewModel

/** Greets the user after a verified purchase; the button goes on to home. */
class WelcomeFragment : BaseFragment<WelcomeBindingBase, SimpleViewModel>() {
    override val layoutRes: Int = R.layout.fragment_welcome
    override val viewModel: SimpleViewModel by viewModel()

    override fun setupViews() {
        binding.buttonStarted.setOnClickListener(this)
    }

    override fun onSafeClick(view: View) {
        navigate(this, R.id.go_to_home, null, R.id.nav_main, true)
    }
}
