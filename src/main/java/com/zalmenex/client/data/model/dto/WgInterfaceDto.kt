package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// WireGuard 接口配置
@JsonClass(generateAdapter = true)
data class WgInterfaceDto(
    // PascalCase 字段名
    @Json(name = "PrivateKey") val privateKey: String,
    @Json(name = "Address") val address: String,
    @Json(name = "DNS") val dns: String
)
