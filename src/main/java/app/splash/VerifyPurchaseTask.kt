/*
 * Exchanges a Play Billing purchase's token and first product for a user session. On success it
 * copies the auto-renew flag and token expiry onto the cached user, if one exists, saves it and
 * shows Main. Any other result shows Error.
 */
package app.splash

import app.model.ApiResult
import app.model.UserSession
import app.ui.Event
import com.android.billingclient.api.Purchase

internal class VerifyPurchaseTask(
    private val viewModel: SplashViewModel,
    private val purchase: Purchase,
) {
    suspend fun run() {
        // first() throws if the purchase lists no products.
        val result =
            viewModel.subscriptionRepository.requestAccount(
                purchase.purchaseToken,
                purchase.products.first(),
            ) as ApiResult<UserSession>
        if (result is ApiResult.Success) {
            val user = result.data
            viewModel.userRepository.getCachedUser()?.let {
                it.autoRenew = user.autoRenew
                it.tokenExpiry = user.tokenExpiry
                viewModel.userRepository.saveUser(it)
            }
            viewModel.state.value = Event(SplashState.Main)
        } else {
            viewModel.state.value = Event(SplashState.Error)
        }
    }
}
