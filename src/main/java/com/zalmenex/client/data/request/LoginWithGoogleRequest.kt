package com.zalmenex.client.data.request

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithGoogleRequest(
    @Json(name = "token") val token: String,
    @Json(name = "deviceInfo") val deviceInfo: String?,
    @Json(name = "provider") val provider: String = "google"
)
