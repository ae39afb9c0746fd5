/*
 * Converts StatsDto to and from a one-field JSON object holding score. fromJson throws if score is
 * null or absent and skips any other name, so {"score": 4.5, "extra": 1} yields StatsDto(4.5f).
 * toJson writes score alone and refuses a null StatsDto.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class StatsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StatsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("score")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "score")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("StatsDto").append(')') }

  override fun fromJson(reader: JsonReader): StatsDto {
    reader.beginObject()
    // score starts as null rather than 0f, so a missing key can be told apart from a real zero and
    // reported by missingProperty.
    var score: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> score = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatsDto(
        score = score ?: throw Util.missingProperty("score", "score", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StatsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    floatAdapter.toJson(writer, value.score)

    writer.endObject()
  }
}
