/*
 * Reads and writes a RegisterRequest as a JSON object with three required string members, email,
 * password and deviceInfo. fromJson collects members in any order into nullable locals and skips
 * unknown names. It constructs the request only after endObject, so absent members are checked
 * once the whole object is consumed. toJson rejects a null value and writes the three members in a
 * fixed order. A single string adapter is shared by all fields and both directions.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RegisterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterRequest>() {
    /**
     * The position of each name is the index selectName yields, so this list and the when branches
     * below must stay in step; -1 means no name matched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
            "deviceInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun fromJson(reader: JsonReader): RegisterRequest {
        reader.beginObject()
        var email: String? = null
        var password: String? = null
        var deviceInfo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("password", "password", reader)
                2 -> deviceInfo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members are checked in argument order, so an object lacking both email and
        // password reports only email.
        return RegisterRequest(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("deviceInfo")
        stringAdapter.toJson(writer, value_.deviceInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RegisterRequest").append(')') }
}
