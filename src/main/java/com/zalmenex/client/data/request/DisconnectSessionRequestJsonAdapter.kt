/*
 * Converts DisconnectSessionRequest to and from a JSON object with the keys sessionId and
 * disconnectedBy. fromJson reads both values into nullable locals, skips other keys, and checks
 * for absence only after endObject. toJson writes sessionId and then disconnectedBy. One String
 * adapter serves both fields.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisconnectSessionRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisconnectSessionRequest>() {

    private val options: Options = Options.of("sessionId", "disconnectedBy")

    /**
     * This adapter is shared by both properties, although the lookup names only sessionId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")

    override fun fromJson(reader: JsonReader): DisconnectSessionRequest {
        var sessionId: String? = null
        var disconnectedBy: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order, so 0 is sessionId and 1 is disconnectedBy, while
            // unknown keys return -1.
            when (reader.selectName(options)) {
                0 -> sessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                // An explicit "disconnectedBy": null throws at once instead of being treated as
                // missing.
                1 -> disconnectedBy = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disconnectedBy", "disconnectedBy", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // For example, {"sessionId":"s"} passes the loop but throws here for disconnectedBy.
        return DisconnectSessionRequest(
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            disconnectedBy = disconnectedBy ?: throw Util.missingProperty("disconnectedBy", "disconnectedBy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DisconnectSessionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value.sessionId)
        writer.name("disconnectedBy")
        stringAdapter.toJson(writer, value.disconnectedBy)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisconnectSessionRequest)"
}
