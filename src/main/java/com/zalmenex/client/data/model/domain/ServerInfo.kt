/*
 * JSON-mapped server description whose defaults make absent keys yield nulls, empty strings, zero
 * load and false isHop.
 */
package com.zalmenex.client.data.model.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.City

@JsonClass(generateAdapter = true)
data class ServerInfo(
    @Json(name = "country_id")
    val countryId: Long? = null,
    @Json(name = "city_id")
    val cityId: Long? = null,
    @Json(name = "server_id")
    val serverId: Long? = null,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "country_name")
    val countryName: String ="",
    @Json(name = "flag")
    val flag: String = "",
    @Json(name = "ipAddress")
    var ipAddress: String = "",
    @Json(name = "currentLoad")
    var currentLoad: Int = 0,
    @Json(name = "sessionId")
    var sessionId: String? = "",
    @Json(name = "isHop")
    val isHop: Boolean = false
){
    /**
     * From a Country, name and countryName both take the country name, a null flag becomes an
     * empty string, and cityId and serverId stay null.
     */
    constructor(country: Country): this(
        countryId = country.countryId,
        name = country.name,
        countryName = country.name,
        flag = country.flag ?: ""
    )

    /**
     * From a City, countryId and serverId stay null.
     */
    constructor(city: City): this (
        cityId = city.cityId,
        name = city.name,
        countryName = city.countryName,
        flag = city.flag,
    )

}
