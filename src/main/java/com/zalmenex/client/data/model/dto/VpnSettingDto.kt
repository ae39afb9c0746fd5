package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// VPN设置
@JsonClass(generateAdapter = true)
data class VpnSettingDto(
    @Json(name = "defaultProtocol") val defaultProtocol: String?,
    @Json(name = "defaultTech") val defaultTech: String?
)
