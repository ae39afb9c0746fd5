/*
 * Converts a ResetPasswordRequest to and from a JSON object with a single member, password.
 * fromJson ignores every other key and keeps the last password seen if the key repeats. It throws
 * for a JSON null or a missing key. toJson writes only that one member.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResetPasswordRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<ResetPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "password")

    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        reader.beginObject()
        var password: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails here with the reader's current path, while a missing key is
                // detected only after the loop ends.
                0 -> password = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResetPasswordRequest(
                password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    /**
     * The capacity 42 equals the length of the 42-character text built here, so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')') }
}
