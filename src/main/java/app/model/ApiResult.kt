package app.model

import com.zalmenex.client.data.model.dto.ApiResponse

/**
 * The outcome of an API call: its data, or why it failed.
 * (Kotlin form of ApiResult.java, whose Failure can't be a subtype of every ApiResult<T> in Java.)
 */
sealed class ApiResult<out T> {
    open val data: T?
        get() = null

    data class Success<out T>(override val data: T) : ApiResult<T>()

    sealed class Failure : ApiResult<Nothing>() {
        class ApiError(@JvmField val errors: List<String>, data: Any?) : Failure() {
            @JvmField
            val result: Any? = data

            override fun toString() = "ApiError(errors=$errors, result=$result)"
        }
        object Empty : Failure()
        object NetworkError : Failure()
        object Timeout : Failure()
        object Unknown : Failure()
    }

    companion object {
        @JvmStatic
        fun <T> fromResponse(response: ApiResponse<T>): ApiResult<T> {
            val result = response.result
            return if (response.success && result != null) Success(result) else Failure.ApiError(response.errors, result)
        }

        @JvmStatic
        fun <T> fromResponseWithData(response: ApiResponse<T>): ApiResult<T> = fromResponse(response)

        @JvmStatic
        fun fromEmptyResponse(response: ApiResponse<*>): ApiResult<Unit> =
            if (response.success) Success(Unit) else Failure.ApiError(response.errors, response.result)
    }
}
