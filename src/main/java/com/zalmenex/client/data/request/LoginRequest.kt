package com.zalmenex.client.data.request

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "deviceInfo") val deviceInfo: String
)
