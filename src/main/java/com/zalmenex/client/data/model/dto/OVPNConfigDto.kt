/*
 * Carries a client tunnel configuration received as JSON and renders it as plain configuration
 * text. Every field is nullable. buildConfig turns the fields into directive lines in a fixed
 * order, then appends the certificate and key material as inline tagged blocks.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OVPNConfigDto(
    @Json(name = "dev")
    val dev:String?,
    @Json(name = "proto")
    val proto:String?,
    @Json(name = "remote")
    val remote:List<String>?,
    @Json(name = "remote-random")
    val remoteRandom:String?,
    @Json(name = "cipher")
    val cipher:String?,
    @Json(name = "auth")
    val auth:String?,
    @Json(name = "auth-nocache")
    val authNocache:String?,
    @Json(name = "tls-version-min")
    val tlsVersionMin:String?,
    @Json(name = "tls-cipher")
    val tlsCipher:String?,
    @Json(name = "resolv-retry")
    val resolvRetry:String?,
    @Json(name = "remote-cert-tls")
    val remoteCertTls:String?,
    @Json(name = "nobind")
    val noBind:String?,
    @Json(name = "persist-key")
    val persistKey:String?,
    @Json(name = "mute-replay-warnings")
    val muteReplayWarnings:String?,
    @Json(name = "verb")
    val verb:String?,
    @Json(name = "reneg-sec")
    val renegSec:Int?,
    @Json(name = "ca")
    val ca:String?,
    @Json(name = "cert")
    val certificate:String?,
    @Json(name = "key")
    val privateRsaKey:String?,
    @Json(name = "tls-crypt")
    val tlsCrypt:String?,
    @Json(name = "requestId")
    val requestId:String?
){
    /**
     * Flag-style fields (auth-nocache, remote-random, nobind, persist-key, mute-replay-warnings)
     * emit their bare keyword whenever they are non-null and ignore the value itself. Value fields
     * are always written as name plus value, and requestId is not written at all.
     */
    fun buildConfig():String{
        return StringBuilder("client\n").apply {
            append("dev ${dev}\n")
            append("proto ${proto}\n")
            // Each server becomes its own line: for remote = ["a 1194", "b 443"] the join yields
            // "remote a 1194\nremote b 443\n".
            append("remote ${remote?.joinToString(separator = "\nremote ") ?: ""}\n")
            append("cipher ${cipher}\n")
            append("auth ${auth}\n")
            append("${authNocache?.let{ "auth-nocache\n" } ?: "" }")
            append("tls-version-min ${tlsVersionMin}\n")
            append("tls-cipher ${tlsCipher}\n")
            append("${remoteRandom?.let{ "remote-random\n" } ?: "" }")
            append("resolv-retry ${resolvRetry}\n")
            append("remote-cert-tls ${remoteCertTls}\n")
            append("${noBind?.let{ "nobind\n" } ?: "" }")
            append("${persistKey?.let{ "persist-key\n" } ?: "" }")
            append("${muteReplayWarnings?.let{ "mute-replay-warnings\n" } ?: "" }")
            append("verb ${verb}\n")
            append("reneg-sec ${renegSec}\n")
            // The ca, cert, key and tls-crypt contents are wrapped verbatim between an opening and
            // a closing tag, with each tag on its own line.
            append("<ca>\n${ca}\n</ca>\n")
            append("<cert>\n${certificate}\n</cert>\n")
            append("<key>\n${privateRsaKey}\n</key>\n")
            append("<tls-crypt>\n${tlsCrypt}\n</tls-crypt>\n")
        }.toString()
    }
}
