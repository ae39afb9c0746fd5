/*
 * Converts DeviceDto to and from a JSON object with nine keys. fromJson reads keys in any order by
 * their options index, requires id and isActive to be present and non-null, and accepts null or
 * absent for the seven other strings. toJson writes all nine keys and rejects a null DeviceDto.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDto>() {
  /**
   * Order matters: selectName returns the index of the matched name, and the when in fromJson
   * switches on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "deviceModel",
      "deviceHardware", "deviceManufacture", "userCountryName", "userCity", "userIp", "serverIp",
      "isActive")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One nullable String adapter serves all seven optional string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceModel")

  private val isActiveAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "isActive")

  override fun toJson(writer: JsonWriter, value: DeviceDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("deviceModel")
    nullableStringAdapter.toJson(writer, value.deviceModel)
    writer.name("deviceHardware")
    nullableStringAdapter.toJson(writer, value.deviceHardware)
    writer.name("deviceManufacture")
    nullableStringAdapter.toJson(writer, value.deviceManufacture)
    writer.name("userCountryName")
    nullableStringAdapter.toJson(writer, value.userCountryName)
    writer.name("userCity")
    nullableStringAdapter.toJson(writer, value.userCity)
    writer.name("userIp")
    nullableStringAdapter.toJson(writer, value.userIp)
    writer.name("serverIp")
    nullableStringAdapter.toJson(writer, value.serverIp)
    writer.name("isActive")
    isActiveAdapter.toJson(writer, value.isActive)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DeviceDto {
    var id: String? = null
    var deviceModel: String? = null
    var deviceHardware: String? = null
    var deviceManufacture: String? = null
    var userCountryName: String? = null
    var userCity: String? = null
    var userIp: String? = null
    var serverIp: String? = null
    // isActive starts as null rather than 0 so that an absent key can be told apart from a zero
    // and reported by missingProperty.
    var isActive: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null for id throws unexpectedNull here, while a missing id is caught after
            // the loop by missingProperty.
            id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        // Optional strings keep an explicit JSON null as null, and a repeated key overwrites the
        // earlier value.
        1 -> deviceModel = nullableStringAdapter.fromJson(reader)
        2 -> deviceHardware = nullableStringAdapter.fromJson(reader)
        3 -> deviceManufacture = nullableStringAdapter.fromJson(reader)
        4 -> userCountryName = nullableStringAdapter.fromJson(reader)
        5 -> userCity = nullableStringAdapter.fromJson(reader)
        6 -> userIp = nullableStringAdapter.fromJson(reader)
        7 -> serverIp = nullableStringAdapter.fromJson(reader)
        8 -> {
            isActive = isActiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
                "isActive", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required values are checked in argument order, so when both are missing the error names
    // id.
    return DeviceDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        deviceModel = deviceModel,
        deviceHardware = deviceHardware,
        deviceManufacture = deviceManufacture,
        userCountryName = userCountryName,
        userCity = userCity,
        userIp = userIp,
        serverIp = serverIp,
        isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader)
    )
  }

  /**
   * Returns a fixed label naming DeviceDto; 33 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DeviceDto").append(')')
    }
}
