/*
 * Describes one city with ids, coordinates kept as strings, a name and two float positions; every
 * property has a default, so absent keys fall back to it.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityDto(
  @Json(name = "countryId") val countryId: Long = 0L,
  @Json(name = "id") val id: Long = 0L,
  @Json(name = "latitude") val latitude: String = "",
  @Json(name = "longitude") val longitude: String = "",
  @Json(name = "name") val name: String = "",
  @Json(name = "x") val x: Float = 0.toFloat(),
  @Json(name = "y") val y: Float = 0.toFloat()
)
