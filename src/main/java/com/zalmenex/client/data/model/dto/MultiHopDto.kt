/*
 * Holds two required locations read from the JSON keys entry and exit.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultiHopDto(
    @Json(name = "entry") val entry: MultiHopLocationDto,
    @Json(name = "exit") val exit: MultiHopLocationDto
)
