/*
 * Holds an Int id, a name and a list of FaqDto, and all three JSON keys are required.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionsDto(
    @Json(name = "faqs")
    val faqs: List<FaqDto>,
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
)
