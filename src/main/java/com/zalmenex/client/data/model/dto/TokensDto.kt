/*
 * JSON model pairing an access token with a refresh token; both are required and have no defaults.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokensDto(
    @param:Json(name = "access") val access: TokenDto,
    @param:Json(name = "refresh") val refresh: TokenDto
)
