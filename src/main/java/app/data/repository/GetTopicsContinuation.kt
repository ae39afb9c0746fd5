/*
 * Fetches topics and maps each entry to a Topic of its id and title; otherwise it returns an
 * ApiError with the response's errors and result.
 */
package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.Topic
import com.zalmenex.client.data.util.StringJNI

class GetTopicsContinuation(
    private val repository: UserRepository
) {
    suspend fun invokeSuspend(): ApiResult<*> {
        val response = repository.apiClient.apiService.getTopics(ApiConfig.BaseUrlProvider.get() + StringJNI.getZzh())
        val data = response.result
        // Both checks matter: a success flag with a null result still fails.
        if (!response.success || data == null) {
            return ApiResult.Failure.ApiError(
                errors = response.errors,
                data = response.result
            )
        }
        return ApiResult.Success(
            data = data.topics.map {
                Topic(
                    it.id,
                    it.title
                )
            }
        )
    }
}
