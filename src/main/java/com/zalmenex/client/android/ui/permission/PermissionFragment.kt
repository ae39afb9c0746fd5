package com.zalmenex.client.android.ui.permission

import android.app.Dialog
import android.os.Bundle
import android.view.View
import app.permission.PermissionClickListener
import app.ui.BaseBottomSheetDialogFragment
import app.ui.ShowListener
import app.ui.binding.UpdateRequiredBaseBinding
import com.zalmenex.client.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import simple.SimpleViewModel

/** The sheet MainActivity opens to tell why notifications are asked for; "enable" asks again or opens the app's settings. */
class PermissionFragment : BaseBottomSheetDialogFragment<UpdateRequiredBaseBinding, SimpleViewModel>() {
    override val layoutRes: Int = R.layout.fragment_permission
    override val viewModel: SimpleViewModel by viewModel()

    override fun onBindingCreated(binding: UpdateRequiredBaseBinding) {
        val openSettings = arguments?.getBoolean("ARGS_OPEN_SETTINGS") ?: false
        binding.buttonEnableNotification.setOnClickListener(PermissionClickListener(this, openSettings))
        binding.buttonLater.setOnClickListener(this)
    }

    override fun onViewClicked(view: View?) {
        if (view?.id == R.id.buttonLater) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(ShowListener(this@PermissionFragment, INITIAL_FLAG)) }

    companion object {
        const val INITIAL_FLAG: Int = 1
    }
}
