/*
 * JSON model of a topic whose numeric id defaults to 0 and whose title defaults to empty.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicDto(
    @param:Json(name = "id") val id: Long = 0L,
    @param:Json(name = "title") val title: String = ""
)
