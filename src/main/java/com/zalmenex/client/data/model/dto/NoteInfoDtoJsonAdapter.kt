/*
 * Converts NoteInfoDto to and from a one-key JSON object and treats saveRate as optional: an
 * absent key and a JSON null both leave it null, and toJson writes it back as null.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NoteInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteInfoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("saveRate")

  /**
   * The boxed Float type gives a null-tolerant adapter, which is why no unexpectedNull check
   * follows the read.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "saveRate")

  override fun toJson(writer: JsonWriter, value_: NoteInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("saveRate")
    floatAdapter.toJson(writer, value_.saveRate)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): NoteInfoDto {
    var saveRate: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          saveRate = floatAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue its whole
          // value, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NoteInfoDto(
        saveRate = saveRate
    )
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("NoteInfoDto").append(')')
  }
}
