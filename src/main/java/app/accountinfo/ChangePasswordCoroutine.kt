/*
 * Checks a password-change request in a fixed order and stops at the first failure, posting that
 * check's message as a one-shot UI event. Only when all checks pass does it call the repository.
 * On success it signals the screen and queues a reload of the user info; any other result goes to
 * the view model's handler.
 */
package app.accountinfo

import app.model.ApiResult
import app.ui.Event
import app.ui.RefreshTokenViewModel
import com.zalmenex.client.android.R
import app.ui.requestRefresh
import kotlinx.coroutines.CoroutineScope

class ChangePasswordCoroutine(private val currentPassword: String?, private val viewModel: AccountInformationViewModel, private val newPassword: String, private val confirmPassword: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null current password is rejected only when the account already has a password, so an
        // account without one passes this check with null and the null is sent on to
        // changePassword.
        if (currentPassword == null && viewModel.informationState.value.hasPassword){
            viewModel.uiStateEvent.value = Event(RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_current_password_required))
            return
        }
        if (newPassword.isBlank()) {
            viewModel.uiStateEvent.value = Event(RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_new_password_required))
            return
        }
        if (confirmPassword.isBlank()) {
            viewModel.uiStateEvent.value = Event(RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_confirm_new_password_required))
            return
        }
        // This is reached only when both fields are non-blank, so the user sees one problem at a
        // time; for example, "abc" against "abd" gives the mismatch message.
        if (confirmPassword != newPassword) {
            viewModel.uiStateEvent.value = Event(RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_new_password_not_match))
            return
        }
        when(val response = viewModel.userRepository.changePassword(currentPassword, newPassword)){
            is ApiResult.Success<*> -> {
                // LoadDataCoroutine reacts to Changed by clearing the three fields and showing a
                // snackbar.
                viewModel.passwordEvent.value = Event(AccountInformationViewModel.PasswordResult.Changed)
                // UpdateUserInfoCoroutine refetches the user, so hasPassword, and with it the
                // section title, match the new password.
                viewModel.requestRefresh(false, UpdateUserInfoCoroutine(viewModel))
            }
            else -> {
                // No password event is posted on failure.
                viewModel.handleResult(response)
            }
        }
    }
}
