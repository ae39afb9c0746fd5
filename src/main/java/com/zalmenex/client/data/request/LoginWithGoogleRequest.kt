/*
 * Carries a sign-in token and an optional deviceInfo. provider falls back to the literal "google"
 * when the constructor call omits it.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginWithGoogleRequest(
    @Json(name = "token") val token: String,
    @Json(name = "deviceInfo") val deviceInfo: String?,
    @Json(name = "provider") val provider: String = "google"
)
