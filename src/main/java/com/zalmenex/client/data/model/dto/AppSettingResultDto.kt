/*
 * Settings response with a change timestamp that defaults to 0, plus mutable, nullable IP info and
 * app settings.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppSettingResultDto(
    @Json(name = "lastChange")
    val lastChange: Long = 0,

    @Json(name = "ipInfo")
    var ipInfo: IpInfoDto?,

    @Json(name = "appSettings")
    var appSettings: AppSettingDto?,
)
