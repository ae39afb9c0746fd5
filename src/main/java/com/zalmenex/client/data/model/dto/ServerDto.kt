package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Описание серверов

@JsonClass(generateAdapter = true)
data class ServerDto(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "cityId") val cityId: Long = 0,
    @Json(name = "ipAddress") val ipAddress: String?,
    @Json(name = "currentLoad") val currentLoad: Int?,
    @Json(name = "entryCityId") val entryCityId: Long?
)
