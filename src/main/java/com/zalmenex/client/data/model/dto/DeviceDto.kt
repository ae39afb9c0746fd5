/*
 * Holds one device record read from or written to JSON, with a required id and isActive value and
 * optional descriptive strings; each property's JSON key equals its name.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDto(
    @Json(name = "id") val id: String,
    @Json(name = "deviceModel") val deviceModel: String?,
    @Json(name = "deviceHardware") val deviceHardware: String?,
    @Json(name = "deviceManufacture") val deviceManufacture: String?,
    @Json(name = "userCountryName") val userCountryName: String?,
    @Json(name = "userCity") val userCity: String?,
    @Json(name = "userIp") val userIp: String?,
    @Json(name = "serverIp") val serverIp: String?,
    @Json(name = "isActive") val isActive: Int
)
