/*
 * Holds the single refreshToken string, sent under the JSON key "refreshToken".
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequest(
    @Json(name = "refreshToken") val refreshToken: String
)
