package com.zalmenex.client.data.model.dto

import r8.Json
import r8.JsonClass

@JsonClass(generateAdapter = true)
data class TopicDto(
    @param:Json(name = "id") val id: Long = 0L,
    @param:Json(name = "title") val title: String = ""
)
