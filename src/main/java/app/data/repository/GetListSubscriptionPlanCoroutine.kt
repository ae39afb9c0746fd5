package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import com.zalmenex.client.data.util.StringJNI

class GetListSubscriptionPlanCoroutine(
    private val repository: SubscriptionRepository
) {
    suspend fun invoke(): ApiResult<Any?>  {
        val response = repository.apiClient.service.getPlans(
            url = ApiConfig.BaseUrlProvider.getBaseUrl() + StringJNI.getZzc(),
            pageSize = 20,
            sortField = StringJNI.getXaa(),
            deviceType = StringJNI.getXbb(),
        )
        return ApiResult.fromResponse(response)
    }

}
