/*
 * Models an error reply; when the JSON omits them, success, message and errors default to false,
 * an empty string and an empty list.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponse(
    @Json(name = "success") val success: Boolean = false,
    @Json(name = "result") val result: Any?,
    @Json(name = "message") val message: String = "",
    @Json(name = "errors") val errors: List<String> = emptyList()
)
