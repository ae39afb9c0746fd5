/*
 * Converts a RefreshTokenRequest to and from a JSON object with two required string members,
 * refreshToken and deviceInfo. fromJson reads members in any order into nullable locals, skips
 * unknown names, and builds the request only after the object closes. toJson writes both members
 * in a fixed order. One string adapter, looked up once from the Moshi instance, serves both fields
 * in both directions.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RefreshTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenRequest>() {
    /**
     * selectName returns a name's position in this list (0 for refreshToken, 1 for deviceInfo) or
     * -1 for anything else, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken",
            "deviceInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "refreshToken")

    override fun fromJson(reader: JsonReader): RefreshTokenRequest {
        reader.beginObject()
        var refreshToken: String? = null
        var deviceInfo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit JSON null throws
                // here instead of counting as missing.
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("refreshToken", "refreshToken", reader)
                1 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshTokenRequest(
                refreshToken = refreshToken ?: throw
                        Util.missingProperty("refreshToken", "refreshToken", reader),
                deviceInfo = deviceInfo ?: throw
                        Util.missingProperty("deviceInfo", "deviceInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("deviceInfo")
        stringAdapter.toJson(writer, value_.deviceInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')') }
}
