package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    @Json(name = "code")
    val code: Int = 0,

    @Json(name = "success")
    val success: Boolean = false,

    @Json(name = "result")
    val result: T?,

    @Json(name = "message")
    val message: String = "",

    @Json(name = "errors")
    val errors: List<String> = listOf(),
)
