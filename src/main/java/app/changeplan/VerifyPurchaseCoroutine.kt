package app.changeplan

import app.model.ApiResult
import app.model.UserSession
import app.ui.Event

class VerifyPurchaseCoroutine(

    private val viewModel: ChangePlanViewModel,
    private val purchaseToken: String,
    private val productId: String,
) {
    suspend fun invokeSuspend() {
        val it = viewModel.subscriptionRepository.requestAccount(
            purchaseToken = purchaseToken,
            productId = productId
        )
        if (it is ApiResult.Success) {
            val ss = it.data as UserSession
            val local = viewModel.userRepository.getSession()
            local?.autoRenew = ss.autoRenew
            local?.tokenExpiry = ss.tokenExpiry
            if (local != null) {
                viewModel.userRepository.saveSession(local)
            }
            viewModel.stateFlow.value = Event(ChangePlanViewModel.ChangePlanState.Success)
        } else {
            viewModel.handleResult(it)
        }
    }
}
