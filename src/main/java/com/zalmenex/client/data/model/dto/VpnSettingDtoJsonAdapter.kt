/*
 * Converts VpnSettingDto to and from JSON, with one nullable string adapter shared by both keys.
 * Both properties are nullable and have no defaults, so fromJson needs no mask or reflective
 * constructor. An absent key or a JSON null leaves the property null, and unknown keys are
 * skipped.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(names = arrayOf("DEPRECATION", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "FunctionName", "LocalVariableName", "RedundantModalityModifier"))
class VpnSettingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VpnSettingDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("defaultProtocol", "defaultTech")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "defaultProtocol")

  override fun toString(): String = "GeneratedJsonAdapter(VpnSettingDto)"

  @Suppress(names = arrayOf("UNCHECKED_CAST", "USELESS_CAST"))
  override fun fromJson(reader: JsonReader): VpnSettingDto {
    var defaultProtocol: String? = null
    var defaultTech: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 or 1 for the known keys in options order, and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          defaultProtocol = stringAdapter.fromJson(reader)
        }
        1 -> {
          defaultTech = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VpnSettingDto(
      defaultProtocol = defaultProtocol,
      defaultTech = defaultTech
    )
  }

  @Suppress(names = arrayOf("UNCHECKED_CAST", "USELESS_CAST", "RedundantIsInstance",
      "RedundantUnitOrAny"))
  /**
   * Writes both keys every time, passing null values through the nullable string adapter; a null
   * VpnSettingDto itself throws.
   */
  override fun toJson(writer: JsonWriter, `value`: VpnSettingDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("defaultProtocol")
    stringAdapter.toJson(writer, `value`.defaultProtocol)
    writer.name("defaultTech")
    stringAdapter.toJson(writer, `value`.defaultTech)
    writer.endObject()
  }
}
