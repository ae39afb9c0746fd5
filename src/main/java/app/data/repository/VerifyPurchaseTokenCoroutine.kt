package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.UserSession
import com.zalmenex.client.data.request.PurchaseVerifyRequest
import com.zalmenex.client.data.util.StringJNI
import kotlinx.coroutines.CoroutineScope

class VerifyPurchaseTokenCoroutine(
    private val packageName: String,
    private val purchaseToken: String,
    private val orderId: String,
    private val repository: SubscriptionRepository
) : suspend (CoroutineScope) -> ApiResult<UserSession> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<UserSession> {
        val request = PurchaseVerifyRequest(packageName, orderId, purchaseToken)
        val response = repository.apiClient.service.verifyPurchase(ApiConfig.BaseUrlProvider.getBaseUrl() + StringJNI.getZze(), request, StringJNI.getXbb())
        if (response.success && response.result != null) {
            val user = response.result
            return ApiResult.Success(UserSession(user.id, user.email, user.hasPassword, user.emailVerified, "", "", user.isPremium, user.premiumExpireAt, user.createAt))
        }
        return ApiResult.Failure.ApiError(response.errors, response.result)
    }
}
