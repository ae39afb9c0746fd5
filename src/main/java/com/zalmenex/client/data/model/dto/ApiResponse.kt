/*
 * Generic response envelope in which every field except result has a default, so a missing code,
 * success, message or errors becomes 0, false, an empty string or an empty list.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    @Json(name = "code")
    @JvmField
    val code: Int = 0,

    @Json(name = "success")
    @JvmField
    val success: Boolean = false,

    @Json(name = "result")
    @JvmField
    val result: T?,

    @Json(name = "message")
    @JvmField
    val message: String = "",

    @Json(name = "errors")
    @JvmField
    val errors: List<String> = listOf(),
)
