/*
 * Moshi-mapped static server description in which every property has a default. Any key missing
 * from the JSON falls back to 0, 0f or an empty string, and flag and currentLoad also accept
 * explicit nulls.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaticServerDto(
    @Json(name = "countryId") val countryId: Long = 0L,
    @Json(name = "flag") val flag: String? = "",
    @Json(name = "latitude") val latitude: String = "",
    @Json(name = "longitude") val longitude: String = "",
    @Json(name = "cityName") val cityName: String = "",
    @Json(name = "currentLoad") val currentLoad: Float? = 0f,
    @Json(name = "countryName") val countryName: String = "",
    @Json(name = "serverId") val serverId: Long = 0L,
    @Json(name = "x") val x: Float = 0f,
    @Json(name = "y") val y: Float = 0f,
    @Json(name = "serverNumber") val serverNumber: Int = 0,
    @Json(name = "iso2") val iso2: String = "",
    @Json(name = "iso3") val iso3: String = ""
)
