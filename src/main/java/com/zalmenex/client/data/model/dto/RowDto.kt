/*
 * Moshi-mapped row that pairs a float score with a server id; both are required.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RowDto(
    @Json(name = "score") val score: Float,
    @Json(name = "serverId") val serverId: Long
)
