/*
 * Holds one peer entry as it is read from and written to JSON. Each annotation maps a property to
 * its capitalised JSON key, for example allowIps to AllowedIPs.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WgPeerDto(
    @Json(name = "PublicKey")           val publicKey: String,
    @Json(name = "AllowedIPs")          val allowIps: String,
    @Json(name = "Endpoint")            val endpoint: String,
    @Json(name = "PersistentKeepalive") val persistentKeepalive: Int,
)
