/*
 * Pairs a count with a list of RowDto rows, each mapped from its JSON name.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaticServerStatsDto(
    @Json(name = "count") val count: Int,
    @Json(name = "rows") val rows: List<RowDto>
)
