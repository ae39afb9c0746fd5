/*
 * Carries a required id, title and url, each mapped to the JSON key of the same name.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqDto(
    @Json(name = "id") val id: Int,
    @Json(name = "title") val title: String,
    @Json(name = "url") val url: String
)
