/*
 * Maps DeviceListDto to and from a JSON object whose single known key "rows" holds an array of
 * devices, handing each element to the DeviceDto adapter that Moshi supplies; other keys are
 * skipped.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeviceListDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceListDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rows")

  private val devicesAdapter: JsonAdapter<List<DeviceDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeviceDto::class.java), emptySet(),
      "devices")

  override fun toJson(writer: JsonWriter, value: DeviceListDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rows")
    devicesAdapter.toJson(writer, value.devices)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DeviceListDto {
    var devices: List<DeviceDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // "rows": null throws unexpectedNull, an absent "rows" throws missingProperty after
            // the loop, and an empty array yields an empty list.
            devices = devicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices", "rows",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceListDto(
        devices = devices ?: throw Util.missingProperty("devices", "rows", reader)
    )
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DeviceListDto").append(')')
    }
}
