/*
 * Describes one hop location: a server id that may be null, plus a required country and city.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiHopLocationDto(
    @Json(name = "serverId") val serverId: Long?,
    @Json(name = "country") val country: CountryDto,
    @Json(name = "city") val city: CityDto
)
