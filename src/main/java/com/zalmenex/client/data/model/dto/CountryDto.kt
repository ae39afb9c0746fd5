/*
 * Describes one country with its list of cities under the JSON key city, ISO codes, coordinates as
 * strings, region names and two float positions; absent keys take defaults, and flag alone is
 * nullable, so it may also hold null.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDto(
  @Json(name = "city") val cities: List<CityDto> = emptyList(),
  @Json(name = "flag") val flag: String? = "",
  @Json(name = "id") val id: Long = 0L,
  @Json(name = "iso2") val iso2: String = "",
  @Json(name = "iso3") val iso3: String = "",
  @Json(name = "latitude") val latitude: String = "",
  @Json(name = "longitude") val longitude: String = "",
  @Json(name = "name") val name: String = "",
  @Json(name = "region") val region: String = "",
  @Json(name = "subRegion") val subRegion: String = "",
  @Json(name = "x") val x: Float = 0.toFloat(),
  @Json(name = "y") val y: Float = 0.toFloat()
)
