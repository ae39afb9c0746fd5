/*
 * Shows the account subscription status screen. setupViews reads the session's current value once.
 * When autoRenew is true it shows the premium status with the token expiry date and a change-plan
 * label. Otherwise it shows the free status with a discount label, taken from the shared startup
 * view model. Back, payment history, extend and the connected label are handled in onSafeClick,
 * and DorbeTraCollectDataCoroutine runs with this fragment while the view is STARTED.
 */
package com.zalmenex.client.android.ui.dorbetra

import app.ui.binding.textVpnConnected
import app.ui.binding.imageBack
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.dorbetra.ui.DorbeTraCollectDataCoroutine
import app.dorbetra.ui.ProfileViewModel
import app.model.PlanInfo
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.SettingsBaseBinding2
import app.ui.effects.launchAndRepeatWithViewLifecycle
import extensions.setClickListeners as setOnClickListeners
import com.zalmenex.client.android.ui.account.*
import app.ui.main.StartupViewModel
import account.formatDate as formatLongTimeStringToOnlyDate
import com.zalmenex.client.android.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DorbeTraFragment : BaseFragment<ViewDataBinding, RefreshTokenViewModel>() {
    /**
     * Stored once as a value, unlike the getters the other fragments use.
     */
    override val layoutRes: Int = R.layout.fragment_account_premium

    internal val premiumViewModel: ProfileViewModel by viewModel()
    override fun onViewModelBound(viewModel: RefreshTokenViewModel): Unit = with(viewModel) {
        // Only the fragment goes to the coroutine; the view model received here is not passed in.
        launchAndRepeatWithViewLifecycle(
            minActiveState = Lifecycle.State.STARTED,
            block = DorbeTraCollectDataCoroutine(this@DorbeTraFragment, null)
        )
    }

    override val viewModel: RefreshTokenViewModel
        get() = premiumViewModel

    // Shared with the hosting activity
    internal val accountViewModel: StartupViewModel by sharedViewModel()
    override fun onBindingReady(binding: ViewDataBinding) {
        binding as SettingsBaseBinding2

        setOnClickListeners(this, binding.buttonAccountStatus, binding.buttonPaymentHistory,
            (getBinding() as SettingsBaseBinding2).layoutTitle.imageBack,
            binding.buttonExtendSubscription,
            (getBinding() as SettingsBaseBinding2).layoutTitle.textVpnConnected
        )
    }

    override fun setupViews() {
        // Reads only the value current at setup, so later session changes are not applied here. A
        // null session leaves the views as the layout defines them.
        premiumViewModel.sessionFlow.value?.let {
            val binding = getBinding() as SettingsBaseBinding2
            // Comparing with true makes a null autoRenew take the free branch, the same as false.
            if(it.autoRenew == true) {
                binding.buttonAccountStatus.setTitle(getString(R.string.premium_account_status))
                binding.buttonAccountStatus.setSummary(
                    getString(
                        R.string.title_expire_on,
                        it.tokenExpiry?.formatLongTimeStringToOnlyDate("yyyy-MM-dd")
                    )
                )

                binding.buttonExtendSubscription.text = getString(R.string.title_change_plan)
            } else {
                binding.buttonAccountStatus.setTitle(getString(R.string.free_account_status))
                // Clears the summary so the free state shows only its title.
                binding.buttonAccountStatus.setSummary("")
                // savePercent from the shared startup UI state fills the placeholder in
                // label_grab_off.
                binding.buttonExtendSubscription.text = getString(
                    R.string.label_grab_off,
                    accountViewModel.getUiState().value.savePercent
                )
            }
        }
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.imageBack -> {
                popBackStackDefault(this)
            }
            R.id.buttonPaymentHistory -> {
                navigate(this, R.id.dorbeTra_to_paymentHistory)
            }
            R.id.buttonExtendSubscription -> {
                navigate(this, R.id.dorbeTra_to_changePlan)
            }
            R.id.textVpnConnected -> {
                // Goes back to the home destination instead of one step, unlike imageBack.
                popBackStack(R.id.home, false)
            }
        }
    }
}
