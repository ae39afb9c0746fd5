/*
 * Reads and writes a TopicList JSON object whose only field is the topics array. The array is
 * handled by a List<TopicDto> adapter that Moshi builds from a parameterized type. The field is
 * required: a missing one fails with missingProperty after the object closes, and a null one fails
 * with unexpectedNull. Other names are skipped.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopicListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TopicList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topics")

  /**
   * The parameterized type lets Moshi pair its collection adapter with the TopicDto adapter, so
   * each element follows TopicDtoJsonAdapter's rules.
   */
  private val topicsAdapter: JsonAdapter<List<TopicDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopicDto::class.java), emptySet(),
      "topics")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): TopicList {
    var topics: List<TopicDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"topics":[]} gives an empty list, which is accepted, while {} throws
    // missingProperty.
    return TopicList(
        topics = topics ?: throw Util.missingProperty("topics", "topics", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopicList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topics")
    topicsAdapter.toJson(writer, value_.topics)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TopicList").append(')') }
}
