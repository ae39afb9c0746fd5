/*
 * Sends a purchase token and product id to the repository to request the account. On success it
 * copies the returned auto-renew flag and token expiry into the cached user, saves that user and
 * publishes Success. Failures go to handleResult.
 */
package app.changeplan

import app.model.ApiResult
import app.model.UserSession
import app.ui.Event
import kotlinx.coroutines.CoroutineScope

class VerifyPurchaseCoroutine(

    private val viewModel: ChangePlanViewModel,
    private val purchaseToken: String,
    private val productId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val it = viewModel.subscriptionRepository.requestAccount(
            purchaseToken,
            productId
        ) as ApiResult<Any>
        if (it is ApiResult.Success) {
            val ss = it.data as UserSession
            val local = viewModel.userRepository.getCachedUser()
            local?.autoRenew = ss.autoRenew
            local?.tokenExpiry = ss.tokenExpiry
            // When no user is cached, nothing is saved, but Success is still published.
            if (local != null) {
                viewModel.userRepository.saveUser(local)
            }
            viewModel.stateFlow.value = Event(ChangePlanViewModel.ChangePlanState.Success.INSTANCE)
        } else {
            viewModel.handleResult(it)
        }
    }
}
