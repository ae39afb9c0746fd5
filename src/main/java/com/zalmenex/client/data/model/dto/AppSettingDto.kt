/*
 * Application settings payload: a list of version strings plus VPN settings read from the JSON key
 * vpn, both nullable.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSettingDto(
    @Json(name = "forceUpdateVersions")
    val forceUpdateVersions: List<String>?,

    @Json(name = "vpn")
    val vpnSettingDto: VpnSettingDto?,
)
