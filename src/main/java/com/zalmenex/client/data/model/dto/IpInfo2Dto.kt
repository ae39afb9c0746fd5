/*
 * Holds ten nullable string fields, each mapped to the JSON key of the same name; none has a
 * default, so code that constructs it must pass every value, null included.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpInfo2Dto(
    @Json(name = "city") val city: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "hostname") val hostname: String?,
    @Json(name = "ip") val ip: String?,
    @Json(name = "loc") val loc: String?,
    @Json(name = "org") val org: String?,
    @Json(name = "postal") val postal: String?,
    @Json(name = "readme") val readme: String?,
    @Json(name = "region") val region: String?,
    @Json(name = "timezone") val timezone: String?
)
