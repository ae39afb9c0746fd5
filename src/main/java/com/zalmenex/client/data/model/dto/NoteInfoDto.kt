package com.zalmenex.client.data.model.dto

import r8.Json
import r8.JsonClass

@JsonClass(generateAdapter = true)
data class NoteInfoDto(
    @Json(name = "saveRate")
    val saveRate:Float?
)
