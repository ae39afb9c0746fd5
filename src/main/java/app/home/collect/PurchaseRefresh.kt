package app.home.collect

import app.data.repository.SubscriptionRepository
import app.data.repository.UserRepository
import app.model.ApiResult
import app.model.UserSession
import kotlinx.coroutines.CoroutineScope
import org.koin.java.KoinJavaComponent.get

/** Home's check of a new Play purchase: the API verifies the token, and the account's premium state is kept. */
class PurchaseRefresh(
    private val viewModel: HomeViewModel,
    private val productId: String,
    private val purchaseToken: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = get<SubscriptionRepository>(SubscriptionRepository::class.java).requestAccount(purchaseToken, productId) as ApiResult<*>
        if (result is ApiResult.Success) {
            get<UserRepository>(UserRepository::class.java).saveUser(result.data as UserSession)
        } else {
            viewModel.handleResult(result)
        }
    }
}
