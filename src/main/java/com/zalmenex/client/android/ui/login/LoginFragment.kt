/*
 * Drives the login screen by routing clicks through onSafeClick to an email/password login on
 * LoginViewModel, a Google sign-in activity, or navigation. Results come back on two paths.
 * LoginDataCollector gathers view-model state while the fragment is STARTED, and the
 * activity-result callback hands the Google sign-in result to the injected account service.
 */
package com.zalmenex.client.android.ui.login

import app.purchase.PurchaseViewModel as AccountService
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.login.login
import com.zalmenex.client.android.R
import app.ui.binding.FormBaseBinding
import extensions.setClickListeners
import app.ui.login.LoginDataCollector
import app.ui.login.LoginViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.effects.LifecycleScopeHelper
import kotlinx.coroutines.CoroutineScope
import utils.launchSignIn

class LoginFragment : BaseFragment<FormBaseBinding, LoginViewModel>() {
    override val layoutRes: Int
        get() = R.layout.fragment_login

    override val pageType: Int
        get() = 2

    private val loginViewModel: LoginViewModel by viewModel()

    /**
     * This is Lazy, so the service is resolved on first .value, which here happens only when a
     * sign-in result arrives.
     */
    @JvmField val accountService: Lazy<AccountService> = inject()

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is started.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        accountService.value.handleSignInResult(result)
    }

    override val viewModel: LoginViewModel
        get() = loginViewModel

    override fun observeState(viewModel: RefreshTokenViewModel) {
        // The cast throws if a view model other than LoginViewModel is passed in.
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED, LoginDataCollector(this, viewModel as LoginViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingLayout.setLoading(isLoading)
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.button_sign_in -> {
                val email = binding.field1Edit.text.toString().trim()
                // Both inputs are trimmed, so " secret " is sent as "secret".
                val password = binding.field2Edit.text.toString().trim()
                viewModel.login(email, password)
            }

            // Skipped when the fragment is not attached to an activity.
            R.id.button_sign_in_with_google -> activity?.launchSignIn(signInLauncher)

            R.id.text_forgot_password -> navigate(this, R.id.login_to_forgotPassword)

            R.id.buttonBack -> popBackStack()

            R.id.textSignUp -> navigate(this, R.id.go_to_register)
        }
    }

    override fun bindViews(binding: FormBaseBinding) = with(binding) {
        // Only these five views reach onSafeClick, so a new button needs an entry here as well as
        // a branch there.
        setClickListeners(
            buttonSignIn,
            buttonBack,
            buttonSignInWithGoogle,
            textForgotPassword,
            textSignUp
        )
    }
}
