/*
 * Sends a password change request through the user repository's API service and turns the response
 * into an ApiResult that carries no data.
 */
package app.data.repository

import app.auth.ApiConfig
import app.model.ApiResult
import com.zalmenex.client.data.request.ChangePasswordRequest
import com.zalmenex.client.data.util.StringJNI

class ChangePasswordCall(
    private val repository: UserRepository,
    private val oldPassword: String,
    private val newPassword: String
) {
    suspend operator fun invoke(): ApiResult<Unit> {
        val request = ChangePasswordRequest(
            oldPassword = oldPassword,
            newPassword = newPassword
        )
        // The endpoint URL is the configured base URL followed by the value from
        // StringJNI.getZhh().
        val response = repository.apiClient
            .apiService
            .changePassword(ApiConfig.getBaseUrl() + StringJNI.getZhh(), request)
        return ApiResult.fromEmptyResponse(response)
    }
}
