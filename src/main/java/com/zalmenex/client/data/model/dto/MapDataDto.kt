/*
 * Holds map data parsed from JSON: a required client country plus three lists that default to
 * empty when absent, with countries read from the availableCountries key.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapDataDto(
    @Json(name = "availableCountries") val countries: List<CountryDto> = emptyList(),
    @Json(name = "clientCountryDetail") val clientCountryDetail: CountryDto,
    @Json(name = "recommendedCountries") val recommendedCountries: List<CountryDto> = emptyList(),
    @Json(name = "staticServers") val staticServers: List<StaticServerDto> = emptyList()
)
