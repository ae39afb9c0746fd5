package com.zalmenex.client.data.request

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "deviceInfo") val deviceInfo: String
)
