/*
 * Registration response for Moshi that pairs the parsed user with its tokens; both fields are
 * required.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterDto(
    @Json(name = "user") val userDto: UserDto,
    @Json(name = "tokens") val tokensDto: TokensDto
)
