/*
 * Holds one page of a paged JSON response: four required integer counters and the required rows of
 * element type T.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PagingDataDto<T>(
    @Json(name = "page")
    val page: Int,
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "totalPages")
    val totalPages: Int,
    @Json(name = "totalResults")
    val totalResults: Int,
    @Json(name = "rows")
    val rows: List<T>,
)
