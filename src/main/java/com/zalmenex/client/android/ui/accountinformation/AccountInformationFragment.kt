/*
 * Runs the account information settings screen, where two sheets, change password and delete
 * account, open over a blurred copy of the main layout. setClickListeners lists the clickable
 * views and onSafeClick dispatches on their ids; the sheet actions hand a coroutine object to the
 * view model's requestRefresh. onViewModelReady starts data loading and a first account refresh. A
 * back-press callback, registered between onResume and onPause, closes an open sheet before it
 * lets the screen be left.
 */
package com.zalmenex.client.android.ui.accountinformation

import app.ui.binding.textVpnConnected
import app.ui.binding.imageBack
import app.accountinfo.AccountInformationViewModel
import app.accountinfo.ChangePasswordCoroutine
import app.accountinfo.DeleteAccountCoroutine
import app.accountinfo.LoadDataCoroutine
import app.accountinfo.UpdateUserInfoCoroutine as RefreshAccountCoroutine
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import com.zalmenex.client.android.R
import app.ui.binding.SubSettingsBindingBase
import extensions.collectWhenStarted
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.showAll
import extensions.applyBlur
import extensions.setClickListeners as setClickListenerAll
import extensions.show
import extensions.hide
import extensions.hideAll
import com.zalmenex.client.android.ui.account.*

class AccountInformationFragment : BaseFragment<SubSettingsBindingBase, AccountInformationViewModel>() {

    // Koin's viewModel delegate creates this lazily on first access, scoped to this fragment.
    override val viewModel: AccountInformationViewModel by viewModel()

    // Enabled from construction; the same instance is added on each resume and removed on pause.
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A visible sheet means an overlay is open, so back closes it and stays on this
            // screen.
            if (binding<SubSettingsBindingBase>().layoutDeleteAccount.isVisible || binding<SubSettingsBindingBase>().layoutChangePassword.isVisible) {
                hideSecondarySections()
            } else {
                popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // activity is null when detached; the safe calls then skip registration.
        val dispatcher = activity?.onBackPressedDispatcher
        dispatcher?.addCallback(this, backPressCallback)
    }

    override fun onPause() {
        // Removed before super.onPause so back presses after pause are not intercepted; onResume
        // adds it again.
        backPressCallback.remove()
        super.onPause()
    }

    override val layoutRes: Int get() {
        return R.layout.fragment_account_information
    }

    // Hides the blur, the close icon and both sheets together, whichever sheet was open.
    fun hideSecondarySections() {
        binding<SubSettingsBindingBase>().let { binding ->
            binding.apply {
                listOf(imageBlur, imageCloseBottomSheet).hideAll()
                layoutChangePassword.hide()
                layoutDeleteAccount.hide()
            }
        }
    }

    override fun setClickListeners(binding: ViewDataBinding) {
        with(binding as SubSettingsBindingBase) {
            // Includes the back icon and connection text from the included header binding.
            this@AccountInformationFragment.setClickListenerAll(
                buttonEmail,
                buttonChangePassword,
                header.imageBack,
                imageCloseBottomSheet,
                textLabel2,
                buttonDeleteAccount,
                buttonConfirmDeleteAccount,
                imageBlur,
                header.textVpnConnected
            )
        }
    }

    override fun onSafeClick(view: View) {
        // textVpnConnected pops back to the home destination, imageBack pops just this screen.
        when (view?.id) {
            R.id.textVpnConnected -> popBackStack(R.id.home, false)
            R.id.imageBack -> popBackStack()
            // The blur is drawn from layoutInformation into imageBlur, then shown with the close
            // icon and the sheet; hideSecondarySections undoes all of it.
            R.id.buttonChangePassword -> binding<SubSettingsBindingBase>().let { binding ->
                binding.apply {
                    imageBlur.applyBlur(layoutInformation, false)
                    listOf(imageBlur, imageCloseBottomSheet).showAll()
                    layoutChangePassword.show()
                }
            }

            R.id.buttonDeleteAccount -> binding<SubSettingsBindingBase>().let { binding ->
                binding.apply {
                    imageBlur.applyBlur(layoutInformation, false)
                    listOf(imageBlur, imageCloseBottomSheet).showAll()
                    layoutDeleteAccount.show()
                }
            }

            // Tapping the blur or the close icon dismisses whichever sheet is open.
            R.id.imageCloseBottomSheet,
            R.id.imageBlur -> hideSecondarySections()

            R.id.buttonEmail -> {

            }

            R.id.buttonConfirmDeleteAccount -> {
                // Deletion requires login; the sheet is hidden right after the request is made,
                // without waiting for its result.
                viewModel.requestRefresh(
                    requireLogin = true,
                    coroutine = DeleteAccountCoroutine(viewModel)
                )
                hideSecondarySections()
            }

            R.id.buttonSave -> {
                // A blank current password is passed as null, while null new or confirm fields
                // become empty strings.
                binding<SubSettingsBindingBase>().let { binding ->
                    viewModel.requestRefresh(
                        requireLogin = true,
                        coroutine = ChangePasswordCoroutine(
                            binding.editCurrentPassword.text?.toString()?.takeIf { it.isNotBlank() },
                            viewModel,
                            binding.editNewPassword.text?.toString().orEmpty(),
                            binding.editConfirmPassword.text?.toString().orEmpty()
                        )
                    )
                }
            }
        }
    }

    override fun onViewModelReady(viewModel: RefreshTokenViewModel) {
        // The cast is needed because the base hook takes a RefreshTokenViewModel;
        // LoadDataCoroutine is collected with STARTED as the state, and the first refresh uses
        // requireLogin = false, unlike the delete and password actions.
        with(viewModel as AccountInformationViewModel) {
            collectWhenStarted(this@AccountInformationFragment, Lifecycle.State.STARTED, LoadDataCoroutine(this, this@AccountInformationFragment))
            requestRefresh(requireLogin = false, RefreshAccountCoroutine(this))
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        // Shows or hides the loading state on loadingLayout as loading changes.
        binding<SubSettingsBindingBase>().loadingLayout.setLoading(loading)
    }
}
