package com.zalmenex.client.data.model.dto

import r8.Json
import r8.JsonClass

@JsonClass(generateAdapter = true)
data class TokensDto(
    @param:Json(name = "access") val access: TokenDto,
    @param:Json(name = "refresh") val refresh: TokenDto
)
