/*
 * Carries a contact message, with the topic id as a Long sent under the key topic_id.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactRequest(
    @Json(name = "topic_id") val topicId: Long,
    @Json(name = "message") val message: String,
)
