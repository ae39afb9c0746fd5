package com.zalmenex.client.android.ui.forgotpassword

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.di.ModuleRegistry
import app.forgotpassword.CollectDataLambda
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.SendRequestLambda
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.LoadingFormBaseBinding
import app.ui.effects.LifecycleScopeHelper
import util.LazyUtils
import app.viewmodel.ViewModelFactory
import com.zalmenex.client.android.R

class ForgotPasswordFragment : BaseFragment() {

    private val layoutId = R.layout.fragment_forgot_password

    override fun getLayoutRes(): Int = layoutId

    private val viewModelLazy: Lazy<ForgotPasswordViewModel> = LazyUtils.lazy(3) {
        ModuleRegistry.getViewModel(
            this, { ViewModelFactory(viewModelStore, this) }, ForgotPasswordViewModel::class
        )
    }

    override fun getViewModel(): RefreshTokenViewModel = viewModelLazy.value

    override fun collectState(viewModel: RefreshTokenViewModel) {

        val forgotPasswordViewModel = viewModel as ForgotPasswordViewModel

        LifecycleScopeHelper.launchOnLifecycle(
            this, Lifecycle.State.STARTED, CollectDataLambda(forgotPasswordViewModel, this, null)
        )
    }

    override fun setClickListeners(binding: ViewDataBinding) {

        with(binding as LoadingFormBaseBinding) {

            LazyUtils.setOnClickListeners(
                this@ForgotPasswordFragment, buttonBack, buttonSendRequest, textSignIn,
            )
        }
    }

    override fun onSafeClick(v: View?) {

        when (v?.id) {

            R.id.buttonBack, R.id.textSignIn -> popBackStackDefault()

            R.id.button_send_request -> {

                with(getBinding() as LoadingFormBaseBinding) {

                    val email = editEmail.text?.trim().toString()
                    val forgotPasswordViewModel = viewModelLazy.value
                    forgotPasswordViewModel.requestRefresh(
                        true, SendRequestLambda(forgotPasswordViewModel, email, null)
                    )
                }
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {

        (getBinding() as LoadingFormBaseBinding).loadingLayout.showLoading(isLoading)
    }
}
