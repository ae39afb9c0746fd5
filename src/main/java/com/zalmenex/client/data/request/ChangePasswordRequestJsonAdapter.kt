/*
 * Converts ChangePasswordRequest to and from a JSON object with the keys oldPassword and
 * newPassword. Two String adapters are kept separate so that oldPassword accepts null while
 * newPassword rejects it. fromJson reads both keys into nullable locals and checks newPassword
 * only after the object ends. toJson writes both keys in order.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordRequest>() {

    private val options: Options = Options.of("oldPassword", "newPassword")

    /**
     * No null check follows this adapter, so an explicit null and an absent key both leave
     * oldPassword null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "oldPassword")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newPassword")

    override fun fromJson(reader: JsonReader): ChangePasswordRequest {
        var oldPassword: String? = null
        var newPassword: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> oldPassword = nullableStringAdapter.fromJson(reader)
                // An explicit null here throws, which differs from how oldPassword is handled.
                1 -> newPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newPassword", "newPassword", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Only newPassword can fail as missing, so {"oldPassword":"a"} throws here.
        return ChangePasswordRequest(
            oldPassword = oldPassword,
            newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangePasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oldPassword")
        // A null oldPassword is written as a JSON null, and whether the key then appears depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.oldPassword)
        writer.name("newPassword")
        stringAdapter.toJson(writer, value.newPassword)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChangePasswordRequest)"
}
