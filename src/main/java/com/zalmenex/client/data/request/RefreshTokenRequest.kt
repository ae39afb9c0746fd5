/*
 * Pairs a refreshToken with a deviceInfo. Both are non-null strings, serialized under keys of the
 * same name.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshTokenRequest(
    @Json(name = "refreshToken") val refreshToken: String,
    @Json(name = "deviceInfo") val deviceInfo: String
)
