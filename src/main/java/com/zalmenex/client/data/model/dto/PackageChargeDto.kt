package com.zalmenex.client.data.model.dto

import r8.Json
import r8.JsonClass

@JsonClass(generateAdapter = true)
data class PackageChargeDto(
    @Json(name = "_id")
    val id: String,
    @Json(name = "productName")
    val productName: String? = null,
)
