/*
 * Binds the account-information fragment to its view model. Invoking it starts three collectors in
 * the given scope: one for one-shot password results, one for the account state and one for the
 * connection state. Each collector writes straight into the fragment's view binding. Password
 * results clear the inputs and show a snackbar. The account state switches the password section
 * between change and set modes and fills in the email. The connection state shows or hides the
 * connected label in the header.
 */
package app.accountinfo

import android.view.View
import account.info.InformationUiState
import app.ui.effects.collectEvent
import extensions.getColorCompat
import db.ConnectionState
import com.zalmenex.client.android.ui.account.etConfirmPassword
import com.zalmenex.client.android.ui.account.etCurrentPassword
import com.zalmenex.client.android.ui.account.etEmailUser
import com.zalmenex.client.android.ui.account.etNewPassword
import com.zalmenex.client.android.ui.account.inputLayoutCurrentPassword
import com.zalmenex.client.android.ui.account.msgFillPassword
import app.ui.binding.textVpnConnected
import com.zalmenex.client.android.ui.account.titlePassword
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.accountinformation.AccountInformationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LoadDataCoroutine(private val viewModel: AccountInformationViewModel, private val fragment: AccountInformationFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Changed and Reset use the same snackbar length and colours and differ only in their message.
     * Changed also clears the inputs and hides the secondary sections.
     */
    class PasswordResultCollector(private val fragment: AccountInformationFragment){
        operator fun invoke(result: AccountInformationViewModel.PasswordResult){
            when (result) {
                AccountInformationViewModel.PasswordResult.Changed -> {
                    fragment.binding.apply {
                        // All three fields are cleared, including the current-password field even
                        // when it is hidden, so the next attempt starts empty.
                        etNewPassword.setText("")
                        etCurrentPassword.setText("")
                        etConfirmPassword.setText("")
                        fragment.binding.root.let { snackRoot ->
                            Snackbar.make(
                                    snackRoot,
                                    snackRoot.resources.getString(R.string.message_change_password_successful),
                                    Snackbar.LENGTH_LONG
                            ).apply {
                                        show()
                                        setTextColor(snackRoot.getColorCompat(R.color.text_color))
                                        setActionTextColor(snackRoot.getColorCompat(R.color.color_action_snack_bar))
                                        setBackgroundTint(snackRoot.getColorCompat(R.color.background_snackbar))
                                    }
                        }
                    }

                    // This runs only for Changed, after the fields are cleared and the snackbar is
                    // shown.
                    fragment.hideSecondarySections()
                }
                // DeleteAccountCoroutine posts Reset after a successful deletion. It shows only a
                // message and leaves the input fields as they are.
                AccountInformationViewModel.PasswordResult.Reset -> {
                    fragment.binding.root.let { snackRoot ->
                        Snackbar.make(
                                snackRoot,
                                snackRoot.resources.getString(R.string.message_reset_password),
                                Snackbar.LENGTH_LONG
                        ).apply {
                                    show()
                                    setTextColor(snackRoot.getColorCompat(R.color.text_color))
                                    setActionTextColor(snackRoot.getColorCompat(R.color.color_action_snack_bar))
                                    setBackgroundTint(snackRoot.getColorCompat(R.color.background_snackbar))
                                }
                    }
                }
                // nothing to show
                AccountInformationViewModel.PasswordResult.Idle -> {}
            }
        }
    }
    class CollectPasswordStateJob(private val state: StateFlow<InformationUiState>, private val fragment: AccountInformationFragment) {
        class PasswordStateCollector(
                private val fragment: AccountInformationFragment,
                ) : FlowCollector<InformationUiState> {

            /**
             * Because a StateFlow hands its current value to each new collector, this runs once as
             * soon as collection starts and again on every later change.
             */
            override suspend fun emit(value: InformationUiState) {
                fragment.binding.apply {
                    // With a password, the title and hint ask the user to change it; without one,
                    // they ask the user to set a new password.
                    titlePassword.text = fragment.getString(if (value.hasPassword) R.string.title_change_password else R.string.title_set_password)
                    msgFillPassword.text = fragment.getString(if (value.hasPassword) R.string.msg_fill_change_password else R.string.msg_fill_new_password)
                    // GONE removes the current-password field from the layout entirely, rather
                    // than leaving an empty gap as INVISIBLE would.
                    inputLayoutCurrentPassword.visibility = if (value.hasPassword) View.VISIBLE else View.GONE
                    // The email is rewritten on every emission, including ones where only
                    // hasPassword changed.
                    etEmailUser.setSummary(value.email)
                }
            }

        }

        suspend operator fun invoke(scope: CoroutineScope){
            state.collect(PasswordStateCollector(fragment))
        }
    }

    class CollectConnectionStateJob(private val state: StateFlow<ConnectionState>, private val fragment: AccountInformationFragment) {
        class ConnectionStateCollector(private val fragment: AccountInformationFragment) : FlowCollector<ConnectionState> {
            override suspend fun emit(value: ConnectionState) {
                // Only CONNECTED shows the label; every other connection state hides it.
                fragment.binding.header.textVpnConnected.visibility = if (value == ConnectionState.CONNECTED) View.VISIBLE else View.GONE

            }
        }
        suspend operator fun invoke(scope: CoroutineScope){
            state.collect(ConnectionStateCollector(fragment))
        }
    }

    override suspend fun invoke(scope: CoroutineScope){
        // The mutable passwordEvent is exposed as a read-only StateFlow. Each delivered result is
        // handled by a new PasswordResultCollector bound to this fragment.
        scope.collectEvent(viewModel.passwordEvent.asStateFlow()) { result -> PasswordResultCollector(fragment)(result) }
        // each state flow is collected in its own coroutine, as collecting never returns
        val informationState = viewModel.informationState.asStateFlow()
        scope.launch { CollectPasswordStateJob(informationState, fragment).invoke(this) }
        // The connection state comes from the connection manager, not from the view model's own
        // state, and is collected as it is.
        val connectionState = viewModel.connectionManager.connectionState
        scope.launch { CollectConnectionStateJob(connectionState, fragment).invoke(this) }
    }
}
