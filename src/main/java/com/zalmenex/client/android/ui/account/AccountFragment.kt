/*
 * Drives the account screen by routing clicks on profile, legal, help, device, plan and sign-out
 * controls, and by rendering account details from two view models. Account state is collected
 * while the fragment is at least STARTED and reaches updateAccountUi, which also reads the current
 * plan price from the second view model. A free account's summary therefore depends on that plan
 * state having loaded. One-shot events from the account view model drive sign-out teardown and the
 * feedback for resending the verification email. Sign-out first shows a blurred confirmation
 * sheet, and only the confirm button sends the logout request.
 */
package com.zalmenex.client.android.ui.account

import app.ui.binding.textVpnConnected
import account.AccountViewModel
import account.CheckLoginContinuation
import account.LogoutCoroutine
import account.SendVerifyEmailCoroutine
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import app.ui.BaseFragment
import app.ui.Event
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import com.zalmenex.client.data.util.StringJNI
import com.zalmenex.client.vpn.manager.InternetService
import app.ui.binding.MainScreenBinding
import extensions.addAction
import extensions.applyBlur
import extensions.getColorCompat
import extensions.hide
import extensions.hideAll
import extensions.setClickListeners
import extensions.show
import extensions.showAll
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.ui.main.StartupViewModel as PremiumViewModel
import premium.StartupCoroutine
import app.settings.getDeviceCount
import app.settings.setAutoConnectMode
import app.account.AccountUiState
import app.ui.effects.collectEvent as collectEvents
import utils.finishSignOut
import app.ui.effects.launchOnLifecycle as launchWithLifecycle
import utils.sessionManager
import db.ConnectionState
import app.ui.RefreshTokenViewModel

class AccountFragment : BaseFragment<MainScreenBinding, AccountViewModel>() {

    /**
     * Updates the account UI based on the provided state.
     *
     * @param state The current account UI state.
     */
    internal fun updateAccountUi(state: AccountUiState) {
        binding.run {
            textEmail.text = state.email
            onlineDevices.setTitle(getString(R.string.devices_online, state.numberDevices, 6))
            // Only false shows the verify-email prompt. A null flag hides it, yet the status below
            // still takes the unverified branch, because only true counts as verified.
            layoutVerifyEmail.isVisible = state.isEmailVerified == false
            // Without an attached context, the status text, color and icon stay unchanged from the
            // previous rendering.
            context?.let { context ->
                if (state.isEmailVerified == true) {
                    textEmailStatus.apply {
                        text = getString(R.string.text_verified)
                        setTextColor(
                            ContextCompat.getColor(context, R.color.text_color_email_verified)
                        )
                    }
                    imageEmailStatus.setImageResource(R.drawable.ic_email_verified)
                } else {
                    textEmailStatus.apply {
                        text = getString(R.string.text_unverified)
                        setTextColor(
                            ContextCompat.getColor(context, R.color.text_color_email_not_verify)
                        )
                    }
                    imageEmailStatus.setImageResource(R.drawable.ic_email_not_verified)
                }
            }
            // Account status 2 is the premium account
            val status = when (state.accountStatus) {
                2 -> R.string.premium_account_status
                else -> R.string.free_account_status
            }
            accountStatus.setTitle(getString(status))
            // This reads a snapshot of the plan state, so the price shown is whatever that view
            // model holds at the moment this account state is rendered.
            val price = premiumViewModel.getUiState().value.pricePerMonth
            accountStatus.setSummary(when (state.accountStatus) {
                2 -> getString(
                    R.string.title_expire_on,
                    state.expireDate
                )

                else -> {
                    // A non-positive price, such as 0f before plan data arrives, selects the
                    // message without a price. A price of 4.99f would be formatted into the other
                    // message instead.
                    if (price <= 0f) getString(R.string.message_introduce_premium_empty)
                    else getString(R.string.message_introduce_premium, price)
                }
            })
        }
    }

    override val layoutRes: Int = R.layout.fragment_account

    /**
     * Both view models are created on first access, with no synchronization around that creation.
     */
    private val accountViewModel: AccountViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        AccountViewModelLazyProvider(this, AccountStoreOwnerProvider(this))
    )

    private val premiumViewModel: PremiumViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        AccountViewModelFactoryProvider(this, AccountViewModelStoreProvider(this))
    )

    /**
     * Exposes the lazily created account view model through the base class property.
     */
    override val viewModel: AccountViewModel
        get() = accountViewModel

    /**
     * On becoming visible again, this re-checks login and redraws the device title from the stored
     * device count rather than waiting for a new account state.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden.not()) {
            viewModel.requestRefresh(false, CheckLoginContinuation(viewModel))
            binding.onlineDevices.setTitle(
                getString(R.string.devices_online, viewModel.appPreference.getDeviceCount(), 6))
        }
    }

    override fun onSafeClick(v: View) {
        when (v?.id) {
            R.id.viewProfile -> navigate(this, R.id.account_to_accountInformation)
            R.id.buttonFrequencyQuestion -> navigate(this, R.id.account_to_faqs)
            // The terms and privacy pages share one web view destination and differ only in the
            // title and link bundled under ARG_TITLE and ARG_LINK.
            R.id.buttonTermsAndConditions -> {
                navigate(this,
                    R.id.account_to_webview,
                    bundleOf(
                        "ARG_TITLE" to getString(R.string.title_term_and_conditions),
                        "ARG_LINK" to StringJNI.getLbb()
                    )
                )
            }

            R.id.buttonPrivacyPolicy -> {
                navigate(this,
                    R.id.account_to_webview,
                    bundleOf(
                        "ARG_TITLE" to getString(R.string.title_privacy_policy),
                        "ARG_LINK" to StringJNI.getLcc()
                    )
                )
            }

            R.id.buttonHelpCenter -> navigate(this, R.id.account_to_contact_us)
            // Opens the licenses list as a separate activity, and does nothing when the fragment
            // has no activity.
            R.id.buttonLicense -> {
                activity?.let {
                    startActivity(Intent(it, OssLicensesMenuActivity::class.java))
                }
            }

            R.id.accountStatus -> {
                navigate(this, R.id.account_to_dorbeTra)
            }

            R.id.onlineDevices -> {
                navigate(this, R.id.account_to_devicesFragment)
            }

            R.id.imageClose -> popBackStack()

            // Sign-out does not log out at once. It blurs the root view and shows the confirmation
            // sheet and its close control, which buttonConfirm, imageCloseBottomSheet or imageBlur
            // later dismiss.
            R.id.buttonSignOut -> binding.run {
                imageBlur.applyBlur(viewRoot, true)
                layoutConfirmSignOut.show()
                listOf(imageBlur, imageCloseBottomSheet).showAll()
            }

            // The sheet is dismissed before the logout request is made. The resulting LoggedOut
            // event, handled in setupViews, performs the teardown.
            R.id.buttonConfirm -> {
                hideSignOutConfirmation()
                viewModel.requestRefresh(true, LogoutCoroutine(viewModel))
            }

            R.id.imageCloseBottomSheet, R.id.imageBlur -> {
                hideSignOutConfirmation()
            }

            R.id.textVpnConnected -> {
                popBackStack(R.id.home, false)
            }

            // The resend control is disabled at once and is enabled again only when an EmailSent
            // or Error event is handled.
            R.id.textResendEmail -> {
                binding.run {
                    textResendEmail.isEnabled = false
                    textResendEmail.setText(R.string.title_sending_email)
                }
                // Enforces a one-minute gap between verification requests. If the last request was
                // 45000 ms ago, 45000 is not over 60000, so no request is sent and an Error event
                // is posted, which reports 15 seconds left.
                if (System.currentTimeMillis() - viewModel.getLastRequestTime() > 60000)
                    viewModel.requestRefresh(false, SendVerifyEmailCoroutine(viewModel))
                else viewModel.eventState.value = Event(AccountViewModel.UiState.Error)
            }

            R.id.buttonSignIn -> navigate(this, R.id.go_to_login)
            R.id.buttonCreateNewAccount -> navigate(this, R.id.go_to_register)
        }
    }

    /**
     * A non-premium account first loads plan data so the free-account summary can show a price,
     * and the login check runs in either case.
     */
    override fun onViewModelReady(viewModel: RefreshTokenViewModel): Unit = with(viewModel as AccountViewModel) {
        if (uiState.value.accountStatus != 2) {
            premiumViewModel.requestRefresh(false, StartupCoroutine(premiumViewModel))
        }
        requestRefresh(false, CheckLoginContinuation(this))
    }

    /**
     * Registers this fragment as the click handler for the views matched in onSafeClick. A new
     * branch there also needs its view added to this list.
     */
    override fun bindViews(binding: MainScreenBinding) {
        binding.run {
            setClickListeners(
                this@AccountFragment,
                viewProfile,
                buttonFrequencyQuestion,
                buttonTermsAndConditions,
                buttonPrivacyPolicy,
                buttonHelpCenter,
                buttonLicense,
                accountStatus,
                onlineDevices,
                imageClose,
                buttonSignOut,
                buttonConfirm,
                imageCloseBottomSheet,
                imageBlur,
                textVpnConnected,
                textResendEmail,
                buttonSignIn,
                buttonCreateNewAccount,
            )
        }
    }

    override fun setupViews() {
        // Starts the screen's collectors, tied to the STARTED lifecycle state.
        launchWithLifecycle(Lifecycle.State.STARTED) {
            val connectionState = viewModel.vpnBehaviorManager.connectionState
            launch {
                connectionState.collect {
                    // The VPN-connected banner is shown only for CONNECTED, and every other
                    // connection state hides it.
                    binding.textVpnConnected.isVisible = it == ConnectionState.CONNECTED
                }
            }
            launch(block = CollectAccountUiStateJob(viewModel.uiState.asStateFlow(), this@AccountFragment))
            launch(block = CollectPlanInfoJob(premiumViewModel.getUiState(), this@AccountFragment))

            collectEvents(viewModel.eventState.asStateFlow()) {
                when (it) {
                    // Teardown order is as follows. Auto-connect is cancelled and the session
                    // cleared, but only when an activity is attached. Then auto-connect mode is
                    // set to 1, the VPN is disconnected, and only after that is sign-out finished.
                    AccountViewModel.UiState.LoggedOut -> {
                        activity?.run {
                            InternetService.cancelAutoConnect(this)
                            sessionManager().clear()
                        }
                        viewModel.appPreference.setAutoConnectMode(1)
                        viewModel.vpnBehaviorManager.disconnect()
                        finishSignOut()
                    }

                    AccountViewModel.UiState.EmailSent -> {
                        binding.run {
                            // Re-enables the control that was disabled when the resend was tapped.
                            textResendEmail.isEnabled = true
                            textResendEmail.setText(R.string.title_resend_email)
                            root.showSnackbar(
                                root.resources.getString(R.string.message_reset_password)
                            )
                        }
                    }

                    AccountViewModel.UiState.Error -> {
                        binding.run {
                            textResendEmail.isEnabled = true
                            textResendEmail.setText(R.string.title_resend_email)
                            // Seconds since the last request, truncated by integer division. For
                            // example, 45900 ms gives 45, so the message reports 15.
                            val diffTime =
                                (System.currentTimeMillis() - viewModel.getLastRequestTime()) / 1000
                            root.showSnackbar(
                                getString(
                                    R.string.message_resend_after,
                                    (60 - diffTime).toString()
                                )
                            )
                        }
                    }

                    else -> Unit
                }
            }
            launch(block = CollectSignedInJob(viewModel.isLoading.asStateFlow(), this@AccountFragment))
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingLayout.setLoading(isLoading)
    }

    /**
     * Reverses the sign-out prompt by hiding the sheet together with the blur and close controls,
     * so none is left covering the screen.
     */
    private fun hideSignOutConfirmation() {
        binding.run {
            layoutConfirmSignOut.hide()
            listOf(imageBlur, imageCloseBottomSheet).hideAll()
        }
    }

    // Shows a styled snackbar with a dismiss action
    private fun View.showSnackbar(message: String) {
        val snackbar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
        snackbar.view
        // Text, action and background colors are set explicitly so the snackbar matches the app's
        // palette.
        snackbar.setTextColor(getColorCompat(R.color.text_color))
        snackbar.setActionTextColor(getColorCompat(R.color.color_action_snack_bar))
        snackbar.setBackgroundTint(getColorCompat(R.color.background_snackbar))
        snackbar.addAction(R.string.action_dismiss) { }
        snackbar.show()
    }
}
