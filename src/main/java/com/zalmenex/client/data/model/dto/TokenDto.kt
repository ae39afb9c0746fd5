/*
 * JSON model of one token and its expiry text, both defaulting to empty strings.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenDto(
    @param:Json(name = "token") val token: String = "",
    @param:Json(name = "expires") val expires: String = ""
)
