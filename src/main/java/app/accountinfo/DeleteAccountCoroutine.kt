/*
 * Deletes the account through the repository. On success it posts Reset, which LoadDataCoroutine
 * shows as a snackbar; any other result goes to the view model's handler.
 */
package app.accountinfo

import app.model.ApiResult
import app.ui.Event
import kotlinx.coroutines.CoroutineScope

class DeleteAccountCoroutine(private val viewModel: AccountInformationViewModel) : suspend (CoroutineScope) -> Unit {
     override suspend fun invoke(scope: CoroutineScope) {
        val response = viewModel.userRepository.deleteAccount()
        if(response is ApiResult.Success<*>)
            viewModel.passwordEvent.value = Event(AccountInformationViewModel.PasswordResult.Reset)
        else viewModel.handleResult(response)
    }
}
