/*
 * Converts DeviceInfoRequest to and from a JSON object with the single key deviceInfo. fromJson
 * skips all other keys and fails on a null or absent deviceInfo. toJson writes that one key.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceInfoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceInfoRequest>() {

    private val options: Options = Options.of("deviceInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "deviceInfo")

    override fun fromJson(reader: JsonReader): DeviceInfoRequest {
        var deviceInfo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than deviceInfo returns -1 and is skipped with its value, so {"x":1}
            // reaches the missing-property check below.
            when (reader.selectName(options)) {
                0 -> deviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Whether deviceInfo is absent can only be known after the object closes.
        reader.endObject()

        return DeviceInfoRequest(
            deviceInfo = deviceInfo ?: throw Util.missingProperty("deviceInfo", "deviceInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceInfoRequest?) {
        if (value == null) {
            // A null request is refused, so callers must wrap this adapter with nullSafe() for
            // nullable output.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceInfo")
        stringAdapter.toJson(writer, value.deviceInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceInfoRequest)"
}
