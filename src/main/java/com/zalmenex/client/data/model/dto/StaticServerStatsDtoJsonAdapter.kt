/*
 * Converts StaticServerStatsDto to and from a JSON object with count and rows, both required.
 * fromJson reads each known name into a nullable local, throwing on an explicit JSON null and
 * skipping unknown names. After endObject it throws for any name that never appeared, then calls
 * the constructor directly. toJson writes count, then rows.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class StaticServerStatsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StaticServerStatsDto>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "rows")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * The parameterized List<RowDto> type lets Moshi build a list adapter that hands each element to
   * its adapter for RowDto.
   */
  private val rowListAdapter: JsonAdapter<List<RowDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RowDto::class.java), emptySet(), "rows")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("StaticServerStatsDto").append(')') }

  override fun fromJson(reader: JsonReader): StaticServerStatsDto {
    reader.beginObject()
    var count: Int? = null
    var rows: List<RowDto>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> rows = rowListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier local, so the last occurrence wins.
    return StaticServerStatsDto(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StaticServerStatsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)

    writer.name("rows")
    rowListAdapter.toJson(writer, value.rows)

    writer.endObject()
  }
}
