/*
 * Requests an account from subscriptionRepository for a purchase token and product ID, then emits
 * RegisterAccountSuccess with the returned user or, on any failure, Navigate.
 */
package app.ui.register

import app.model.ApiResult
import app.model.UserSession
import app.ui.Event

internal suspend fun RegisterViewModel.verifyPurchaseJob(purchaseToken: String, productId: String) {
    when (val result = subscriptionRepository.requestAccount(
        purchaseToken,
        productId
    ) as ApiResult<UserSession>) {
        is ApiResult.Success -> {
            // No saveUser call here, unlike registerJob and loginWithGoogleJob.
            val user = result.data
            state.value = Event(RegisterViewModel.RegisterState.RegisterAccountSuccess(user))
        }

        is ApiResult.Failure -> {
            state.value = Event(RegisterViewModel.RegisterState.Navigate.INSTANCE)
        }
    }
}
