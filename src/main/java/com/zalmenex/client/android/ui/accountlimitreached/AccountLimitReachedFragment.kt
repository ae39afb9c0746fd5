/*
 * Shows the screen for a reached account limit. While the view is STARTED it runs
 * AccountLimitCollectDataCoroutine against the injected view model. Its two buttons either refresh
 * the account limit through requestRefresh or pop the back stack. The base class gets its view
 * model through the viewModel override, so onViewModelBound receives viewModel3.
 */
package com.zalmenex.client.android.ui.accountlimitreached

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.accountlimitreached.ui.AccountLimitCollectDataCoroutine
import app.accountlimitreached.ui.AccountLimitReachedViewModel
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.DialogBaseBinding
import app.ui.effects.launchAndRepeatWithViewLifecycle
import extensions.setClickListeners as setOnClickListeners
import app.ui.requestRefresh
import com.zalmenex.client.android.R
import org.koin.android.ext.android.inject

class AccountLimitReachedFragment : BaseFragment<ViewDataBinding, RefreshTokenViewModel>() {
    override val layoutRes: Int
        get() = R.layout.fragment_account_limit_reached
    override val pageType: Int
        get() = 2

    private val viewModel3: AccountLimitReachedViewModel by inject()

    override fun onViewModelBound(viewModel: RefreshTokenViewModel): Unit = with(viewModel) {
        // This cast holds because the base class passes back the viewModel override, which returns
        // the AccountLimitReachedViewModel held in viewModel3.
        this as AccountLimitReachedViewModel
        launchAndRepeatWithViewLifecycle(
            minActiveState = Lifecycle.State.STARTED,
            block = AccountLimitCollectDataCoroutine(this, this@AccountLimitReachedFragment, null)
        )
    }

    override val viewModel: RefreshTokenViewModel
        get() = viewModel3

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as DialogBaseBinding

        // Registers this fragment for both buttons, so their taps arrive in onSafeClick.
        setOnClickListeners(this, binding.buttonGotIt, binding.buttonBack)
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.buttonGotIt -> {
                // refreshAccountLimit is handed to requestRefresh as the lambda rather than called
                // directly, with true as the first argument.
                viewModel3.requestRefresh(true) { viewModel3.refreshAccountLimit() }
            }

            R.id.buttonBack -> {
                popBackStackDefault(this)
            }
        }
    }
}
