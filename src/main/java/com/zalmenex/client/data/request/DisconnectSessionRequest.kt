/*
 * Names a session to disconnect and who disconnected it. Both values are strings sent under keys
 * that match the property names.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisconnectSessionRequest(
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "disconnectedBy") val disconnectedBy: String,
)
