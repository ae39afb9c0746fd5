/*
 * Holds one connection response: a session id, DNS servers, a premium flag, OpenVPN details, a
 * server, and WireGuard interface and peer parts. Every property is nullable with no default, so a
 * missing key leaves null.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateDto(
    @Json(name = "connectionDetails") val ovpnConfigDto: OVPNConfigDto?,
    @Json(name = "server") val server: ServerDto?,
    @Json(name = "sessionId") val sessionId : String?,
    @Json(name = "dns") val dns: List<String>?,
    @Json(name = "isPremiumExpired") val isPremiumExpired : Boolean?,
    @Json(name = "Interface") val wgInterface : WgInterfaceDto?,
    @Json(name = "Peer") val wgPeer : WgPeerDto?
)
