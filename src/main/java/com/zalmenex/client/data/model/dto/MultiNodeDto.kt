/*
 * Holds entry and exit country ids, read from snake_case JSON keys; both are required.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiNodeDto(
    @Json(name = "entry_country_id") val entryCountryId: Long,
    @Json(name = "exit_country_id") val exitCountryId: Long
)
