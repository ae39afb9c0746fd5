/*
 * Holds the email, password and deviceInfo strings, each sent under a JSON key of the same name.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "deviceInfo") val deviceInfo: String
)
