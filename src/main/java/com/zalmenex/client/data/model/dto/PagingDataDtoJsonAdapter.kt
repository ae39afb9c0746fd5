/*
 * Reads and writes PagingDataDto<T> for one concrete element type, supplied in types when the
 * adapter is created. The four counters share one Int adapter, and rows goes through a List<T>
 * adapter built from that element type. All five keys are required, so fromJson fails on a null or
 * absent value. Otherwise it calls the constructor directly, with no default mask.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class PagingDataDtoJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>,
) : JsonAdapter<PagingDataDto<T>>() {
  /**
   * Runs before the property initializers below, so a wrong count fails here with a readable
   * message instead of types[0] throwing an index exception.
   */
  init {
    require(types.size == 1) {
      buildString {
        append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
        append(types.size)
      }
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("page", "limit", "totalPages",
      "totalResults", "rows")

  /**
   * Built once for the "page" key but reused for limit, totalPages and totalResults, since all
   * four are Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "page")

  /**
   * Example: for PagingDataDto<PaymentHistoryDto>, types[0] is PaymentHistoryDto and this becomes
   * the adapter for List<PaymentHistoryDto>.
   */
  private val rowsAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "rows")

  override fun toJson(writer: JsonWriter, value: PagingDataDto<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    intAdapter.toJson(writer, value.page)
    writer.name("limit")
    intAdapter.toJson(writer, value.limit)
    writer.name("totalPages")
    intAdapter.toJson(writer, value.totalPages)
    writer.name("totalResults")
    intAdapter.toJson(writer, value.totalResults)
    writer.name("rows")
    rowsAdapter.toJson(writer, value.rows)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PagingDataDto<T> {
    var page: Int? = null
    var limit: Int? = null
    var totalPages: Int? = null
    var totalResults: Int? = null
    var rows: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. unexpectedNull reports a key that is present
      // with JSON null, while missingProperty below reports a key that never appeared.
      when (reader.selectName(options)) {
        0 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        1 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        2 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "totalPages", reader)
        3 -> totalResults = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalResults",
            "totalResults", reader)
        4 -> rows = rowsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PagingDataDto<T>(
        page = page ?: throw Util.missingProperty("page", "page", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
        totalResults = totalResults ?: throw Util.missingProperty("totalResults", "totalResults",
            reader),
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader)
    )
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PagingDataDto").append(')') }
}
