package com.zalmenex.client.data.model.dto

import r8.Json
import r8.JsonClass

@JsonClass(generateAdapter = true)
data class TokenDto(
    @param:Json(name = "token") val token: String = "",
    @param:Json(name = "expires") val expires: String = ""
)
