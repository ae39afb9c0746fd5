package com.zalmenex.client.android.ui.register

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import app.purchase.PurchaseViewModel
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.SignUpBaseBinding
import app.ui.effects.LifecycleScopeHelper
import app.ui.register.RegisterCollectDataJob
import app.ui.register.RegisterViewModel
import app.ui.register.register
import app.ui.register.signUpWithGoogle
import com.zalmenex.client.android.R
import extensions.setClickListeners
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.launchSignIn

/** Create an account: email, password and its retyping, or a Google account. */
class RegisterFragment : BaseFragment<SignUpBaseBinding, RegisterViewModel>() {
    override val layoutRes: Int
        get() = R.layout.fragment_register

    override val pageType: Int
        get() = 2

    private val registerViewModel: RegisterViewModel by viewModel()

    @JvmField val accountService: Lazy<PurchaseViewModel> = inject()

    private val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        PurchaseViewModel.googleIdToken(result)?.let { viewModel.signUpWithGoogle(it) }
    }

    override val viewModel: RegisterViewModel
        get() = registerViewModel

    override fun observeState(viewModel: RefreshTokenViewModel) {
        val collectData = RegisterCollectDataJob(viewModel as RegisterViewModel, this, null)
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED, collectData as suspend CoroutineScope.() -> Unit)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingLayout.setLoading(isLoading)
    }

    override fun onSafeClick(view: View) {
        when (view.id) {
            R.id.button_sign_up -> with(binding) {
                viewModel.register(
                    editEmail.text.toString().trim(),
                    editPassword.text.toString().trim(),
                    editRetypePassword.text.toString().trim()
                )
            }

            R.id.button_sign_up_with_google -> activity?.launchSignIn(signInLauncher)

            R.id.textSignIn -> navigate(this, R.id.go_to_login, null, R.id.register, true)

            R.id.buttonBack -> popBackStack()
        }
    }

    override fun bindViews(binding: SignUpBaseBinding) {
        with(binding) { setClickListeners(buttonSignUp, buttonSignUpWithGoogle, textSignIn, buttonBack) }
    }
}
