package com.zalmenex.client.android.ui.login

import account.AccountService
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import app.ui.BaseFragment
import com.zalmenex.client.android.R
import app.ui.binding.FormBaseBinding
import extensions.setClickListeners
import app.ui.login.LoginDataCollector
import app.ui.login.LoginViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.launchOnLifecycle
import utils.launchSignIn

class LoginFragment : BaseFragment<FormBaseBinding, LoginViewModel>() {
    override val layoutRes: Int
        get() = R.layout.fragment_login

    override val pageType: Int
        get() = 2

    private val loginViewModel: LoginViewModel by viewModel()

    private val accountService by inject<AccountService>()

    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        accountService.handleSignInResult(result)
    }

    override val viewModel: LoginViewModel
        get() = loginViewModel

    override fun LoginViewModel.observeState() {
        launchOnLifecycle(Lifecycle.State.STARTED, LoginDataCollector(this@LoginFragment, this))
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingLayout.setLoading(isLoading)
    }

    override fun onSafeClick(view: View?) {
        when (view?.id) {
            R.id.button_sign_in -> {
                val email = binding.field1Edit.text.toString().trim()
                val password = binding.field2Edit.text.toString().trim()
                viewModel.login(email, password)
            }

            R.id.button_sign_in_with_google -> activity?.launchSignIn(signInLauncher)

            R.id.text_forgot_password -> navigate(R.id.login_to_forgotPassword)

            R.id.buttonBack -> popBackStack()

            R.id.textSignUp -> navigate(R.id.go_to_register)
        }
    }

    override fun FormBaseBinding.bindViews() {
        setClickListeners(
            buttonSignIn,
            buttonBack,
            buttonSignInWithGoogle,
            textForgotPassword,
            textSignUp
        )
    }
}
