package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import com.zalmenex.client.data.util.StringJNI

class GetPurchaseHistoryCoroutine(
    private val repository: SubscriptionRepository,
    private val pageSize: Int
) {
    suspend fun invoke(): ApiResult<Any?> {
        val response = repository.apiClient.service.getPurchases(
            url = ApiConfig.BaseUrlProvider.getBaseUrl() + StringJNI.getZzd(),
            pageSize = pageSize,
            sortField = "createdAt:desc",
            deviceActionType = StringJNI.getXbb()
        )
        return ApiResult.fromResponse(response)
    }
}
