/*
 * Holds one optional save rate read from the JSON key saveRate.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteInfoDto(
    @Json(name = "saveRate")
    val saveRate:Float?
)
