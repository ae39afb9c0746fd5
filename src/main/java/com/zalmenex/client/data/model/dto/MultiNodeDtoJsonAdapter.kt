/*
 * Converts MultiNodeDto to and from a JSON object with two required numeric keys, entry_country_id
 * and exit_country_id. fromJson walks the object key by key, matches each name against options and
 * decodes the value through the shared longAdapter. Both values must be present and non-null, or a
 * JsonDataException is thrown. toJson writes both keys in a fixed order and rejects a null DTO.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiNodeDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiNodeDto>() {
  /**
   * Positions here are the contract with the when branches in fromJson (0 is entry, 1 is exit), so
   * reordering names here requires renumbering there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entry_country_id",
      "exit_country_id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "entryCountryId")

  override fun toJson(writer: JsonWriter, value_: MultiNodeDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entry_country_id")
    longAdapter.toJson(writer, value_.entryCountryId)
    writer.name("exit_country_id")
    longAdapter.toJson(writer, value_.exitCountryId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MultiNodeDto {
    // Nullable locals let the code tell a missing key from a present one, and a repeated key
    // simply overwrites the earlier value.
    var entryCountryId: Long? = null
    var exitCountryId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          entryCountryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryCountryId",
              "entry_country_id", reader)
        }
        1 -> {
          exitCountryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exitCountryId",
              "exit_country_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MultiNodeDto(
        entryCountryId = entryCountryId ?: throw Util.missingProperty("entryCountryId",
            "entry_country_id", reader),
        exitCountryId = exitCountryId ?: throw Util.missingProperty("exitCountryId",
            "exit_country_id", reader)
    )
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MultiNodeDto").append(')')
  }
}
