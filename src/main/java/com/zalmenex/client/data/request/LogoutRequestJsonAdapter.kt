/*
 * Converts LogoutRequest to and from a one-key JSON object. fromJson skips every key other than
 * refreshToken. After the closing brace it requires that refreshToken was seen. toJson writes that
 * one key and throws on a null value rather than emitting JSON null.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for LogoutRequest.
 */
class LogoutRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutRequest>() {
    
    private val options = JsonReader.Options.of("refreshToken")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "refreshToken")
    
    override fun fromJson(reader: JsonReader): LogoutRequest? {
        var refreshToken: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once. A repeated key keeps the last value, so
                // {"refreshToken":"a","refreshToken":"b"} yields "b".
                0 -> refreshToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // An empty object {}, or one with only unknown keys, ends here with missingProperty.
        if (refreshToken == null) {
            throw Util.missingProperty("refreshToken", "refreshToken", reader)
        }
        
        return LogoutRequest(
            refreshToken = refreshToken!!
        )
    }
    
    override fun toJson(writer: JsonWriter, value: LogoutRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(LogoutRequest)"
}
