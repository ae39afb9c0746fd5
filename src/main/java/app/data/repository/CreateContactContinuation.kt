/*
 * Posts a contact message and wraps the response with ApiResult.fromResponse; contactId is sent as
 * the topic id and contactValue as the message.
 */
package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import com.zalmenex.client.data.request.ContactRequest
import com.zalmenex.client.data.util.StringJNI

class CreateContactContinuation(
    private val repository: UserRepository,
    private val contactId: Long,
    private val contactValue: String
) {
    suspend fun invokeSuspend(): ApiResult<*> {
        val response = repository.apiClient.apiService.createContact(
            url = ApiConfig.BaseUrlProvider.get() + StringJNI.getZzi(),
            req = ContactRequest(
                topicId = contactId,
                message = contactValue
            )
        )
        return ApiResult.fromResponse(response)
    }
}
