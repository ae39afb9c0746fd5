package app.accountinfo

import app.model.ApiResult
import app.ui.Event

class DeleteAccountCoroutine(private val viewModel: AccountInformationViewModel){
     suspend operator fun invoke(){
        val response = viewModel.userRepository.deleteAccount()
        if(response is ApiResult.Success<*>)
            viewModel.passwordEvent.value = Event(AccountInformationViewModel.PasswordResult.Reset)
        else viewModel.handleResult(response)
    }
}
