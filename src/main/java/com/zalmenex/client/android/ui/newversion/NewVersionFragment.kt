package com.zalmenex.client.android.ui.newversion

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.BaseFragment
import app.ui.binding.UpdateDialogBindingBase
import com.zalmenex.client.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import simple.SimpleViewModel

/** Tells the user this version can no longer be used; the button opens the app's store page. */
class NewVersionFragment : BaseFragment<UpdateDialogBindingBase, SimpleViewModel>() {
    override val layoutRes: Int = R.layout.fragment_new_version
    override val viewModel: SimpleViewModel by viewModel()

    override fun setupViews() {
        binding.updateButton.setOnClickListener(this)
    }

    override fun onSafeClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
    }
}
