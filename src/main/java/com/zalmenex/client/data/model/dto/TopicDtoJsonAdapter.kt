/*
 * Reads and writes TopicDto JSON using Moshi, with a primitive long adapter for the id and a
 * String adapter for the title. A missing field becomes 0 or an empty string, matching the class
 * defaults. An explicit null throws, and unknown names are skipped. toJson writes both fields, id
 * first.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopicDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "id")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): TopicDto {
    // Starting at 0L rather than null means an absent id already holds its default value before
    // the fallback below.
    var id: Long? = 0L
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title":"News"} gives id 0 and title "News", and {} gives 0 and "".
    return TopicDto(
        id = id ?: 0L,
        title = title ?: "",
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopicDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TopicDto").append(')') }
}
