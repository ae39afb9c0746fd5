/*
 * Holds a primary and a secondary DNS address and joins them into one comma-separated string,
 * leaving out blank entries.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DnsServer(
    @Json(name = "dns1") val dns1: String,
    @Json(name = "dns2") val dns2: String
) {
    // Joins the non-blank DNS addresses with a comma.
    fun toDnsString(): String {
        // Examples: ("a", "b") gives "a,b"; (" ", "b") gives "b"; two blank entries give "".
        return buildString {
            if (dns1.isNotBlank()) {
                append(dns1)
                if (dns2.isNotBlank()) append(",$dns2")
            } else if (dns2.isNotBlank()) {
                append(dns2)
            }
        }
    }
}
