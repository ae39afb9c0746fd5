/*
 * Moshi-mapped pairing of entry and exit country and city ids; every field is nullable and
 * defaults to null.
 */
package com.zalmenex.client.data.model.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NodeInfo(
    @Json(name = "entry_country_id")
    var entryCountryId: Long? = null,
    @Json(name = "exit_country_id")
    var exitCountryId: Long? = null,
    @Json(name = "entry_city_id")
    var entryCityId: Long? = null,
    @Json(name = "exit_city_id")
    var exitCityId: Long? = null
)
