/*
 * Shows a forgot-password form that sends a reset request for the typed email through
 * ForgotPasswordViewModel. The view model is resolved lazily and collected while the fragment is
 * at least STARTED. Back and sign-in leave the screen, and loading state is passed to the form's
 * loading layout.
 */
package com.zalmenex.client.android.ui.forgotpassword

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import registry.ModuleRegistry
import app.forgotpassword.CollectDataLambda
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.SendRequestLambda
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.LoadingFormBaseBinding
import app.ui.effects.LifecycleScopeHelper
import util.LazyUtils
import org.koin.androidx.viewmodel.ViewModelOwner
import kotlinx.coroutines.CoroutineScope
import com.zalmenex.client.android.R

class ForgotPasswordFragment : BaseFragment<LoadingFormBaseBinding, RefreshTokenViewModel>() {

    private val layoutId = R.layout.fragment_forgot_password

    override val layoutRes: Int get() = layoutId

    /**
     * The default lazy is synchronized. It keeps the concrete type, while viewModel exposes it
     * only as RefreshTokenViewModel.
     */
    private val viewModelLazy: Lazy<ForgotPasswordViewModel> = lazy {
        ModuleRegistry.getViewModel(
            this, { ViewModelOwner(viewModelStore, this) }, ForgotPasswordViewModel::class
        )
    }

    override val viewModel: RefreshTokenViewModel get() = viewModelLazy.value

    override fun collectState(viewModel: RefreshTokenViewModel) {

        // Throws ClassCastException if the base class passes a view model of another type.
        val forgotPasswordViewModel = viewModel as ForgotPasswordViewModel

        LifecycleScopeHelper.launchOnLifecycle(
            this, Lifecycle.State.STARTED, CollectDataLambda(forgotPasswordViewModel, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun setClickListeners(binding: ViewDataBinding) {

        with(binding as LoadingFormBaseBinding) {

            LazyUtils.setOnClickListeners(
                this@ForgotPasswordFragment, buttonBack, buttonSendRequest, textSignIn,
            )
        }
    }

    override fun onSafeClick(v: View) {

        when (v?.id) {

            // Both controls only leave the screen.
            R.id.buttonBack, R.id.textSignIn -> popBackStackDefault(this)

            R.id.button_send_request -> {

                with(binding) {

                    val email = editEmail.text?.trim().toString()
                    // Read from viewModelLazy to get the concrete type that SendRequestLambda
                    // needs.
                    val forgotPasswordViewModel = viewModelLazy.value
                    forgotPasswordViewModel.requestRefresh(
                        true, SendRequestLambda(forgotPasswordViewModel, email, null) as Function2<*, *, *>
                    )
                }
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {

        binding.loadingLayout.setLoading(isLoading)
    }
}
