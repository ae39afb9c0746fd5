/*
 * Fetches the FAQ categories through the auth repository's API service and flattens them into one
 * list, in which each category's title is followed by that category's FAQ entries.
 */
package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import app.model.HelpItem
import com.zalmenex.client.data.util.StringJNI

class GetFaqsCall(
    private val repository: AuthRepository
) {
    suspend operator fun invoke(): ApiResult<List<HelpItem>> {
        val response = repository.apiClient.apiService
            .getFaqs(ApiConfig.getBaseUrl() + StringJNI.getZzf())
        // An unsuccessful response and a null result both become an ApiError carrying the
        // response's errors and result.
        if (!response.success) return ApiResult.Failure.ApiError(response.errors, response.result)

        val result = response.result ?: return ApiResult.Failure.ApiError(response.errors, response.result)

        // For example, category A with two FAQs and category B with none give [Title A, Faq, Faq,
        // Title B].
        val items = buildList {
            for (category in result) {
                add(HelpItem.Title(category.name))

                val faqs = category.faqs.map {
                    HelpItem.Faq(it.title, it.url)
                }
                addAll(faqs)
            }
        }

        return ApiResult.Success(items)
    }
}
