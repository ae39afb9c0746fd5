/*
 * Holds eleven nullable fields mapped to JSON keys of the same names, with isProxy an Int and
 * latitude and longitude Doubles. Each has a default of an empty string, 0 or 0.0, so code can
 * construct it with only some arguments, while a null that is passed still stays null.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpInfoDto(
    @Json(name = "ip") val ip: String? = "",
    @Json(name = "city") val city: String? = "",
    @Json(name = "countryCode") val countryCode: String? = "",
    @Json(name = "countryName") val countryName: String? = "",
    @Json(name = "isp") val isp: String? = "",
    @Json(name = "isProxy") val isProxy: Int? = 0,
    @Json(name = "latitude") val latitude: Double? = 0.0,
    @Json(name = "longitude") val longitude: Double? = 0.0,
    @Json(name = "proxyCountryCode") val proxyCountryCode: String? = "",
    @Json(name = "proxyCountryName") val proxyCountryName: String? = "",
    @Json(name = "proxyType") val proxyType: String? = "",
)
