/*
 * Converts WgPeerDto to and from a JSON object with four keys. fromJson reads every known key into
 * a nullable local, skips unknown keys, and constructs the DTO only after endObject, so absent
 * keys are reported once the whole object is consumed. toJson writes the four keys in a fixed
 * order. It uses a String adapter for three of them and an Int adapter for the keepalive.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WgPeerDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WgPeerDto>() {

    /**
     * Positions 0 to 3 here are the branch numbers in fromJson, so reordering them without
     * changing the branches would store values in the wrong locals.
     */
    private val options: Options = Options.of(
        "PublicKey", "AllowedIPs", "Endpoint", "PersistentKeepalive",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "publicKey")
    /**
     * Reading goes through Moshi's Int parsing, so a keepalive that is fractional or outside the
     * Int range fails instead of being truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "persistentKeepalive")

    override fun fromJson(reader: JsonReader): WgPeerDto {
        var publicKey: String? = null
        var allowedIps: String? = null
        var endpoint: String? = null
        // The local is nullable so that an absent key can be told apart from a real value of 0,
        // which is accepted.
        var persistentKeepalive: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped along with their values. If a key repeats,
            // the last value wins.
            when (reader.selectName(options)) {
                0 -> publicKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publicKey", "PublicKey", reader)
                1 -> allowedIps = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("allowIps", "AllowedIPs", reader)
                2 -> endpoint = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endpoint", "Endpoint", reader)
                // An explicit null, as in "PersistentKeepalive": null, throws here, and the error
                // names both the property and its JSON key.
                3 -> persistentKeepalive = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("persistentKeepalive", "PersistentKeepalive", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For {"PublicKey":"k","AllowedIPs":"a","Endpoint":"e"} the keepalive local is still null,
        // so a missing-property error is thrown here.
        return WgPeerDto(
            publicKey = publicKey ?: throw Util.missingProperty("publicKey", "PublicKey", reader),
            allowIps = allowedIps ?: throw Util.missingProperty("allowIps", "AllowedIPs", reader),
            endpoint = endpoint ?: throw Util.missingProperty("endpoint", "Endpoint", reader),
            persistentKeepalive = persistentKeepalive ?: throw Util.missingProperty("persistentKeepalive", "PersistentKeepalive", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WgPeerDto?) {
        if (value == null) {
            // The parameter is nullable because of the JsonAdapter signature, but null input is
            // refused and must be handled by nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PublicKey")
        stringAdapter.toJson(writer, value.publicKey)
        writer.name("AllowedIPs")
        stringAdapter.toJson(writer, value.allowIps)
        writer.name("Endpoint")
        stringAdapter.toJson(writer, value.endpoint)
        writer.name("PersistentKeepalive")
        intAdapter.toJson(writer, value.persistentKeepalive)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WgPeerDto)"
}
