/*
 * Converts MultiHopDto to and from JSON with Moshi. Both keys are required and have no defaults,
 * so fromJson needs no bit mask or reflection. A JSON null throws while the value is being read. A
 * key still unseen when the object closes throws during the constructor call.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiHopDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MultiHopDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entry", "exit")

  /**
   * Serves both entry and exit, which share the MultiHopLocationDto type.
   */
  private val entryAdapter: JsonAdapter<MultiHopLocationDto> = moshi.adapter(MultiHopLocationDto::class.java,
      emptySet(), "entry")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MultiHopDto").append(')') }

  public override fun fromJson(reader: JsonReader): MultiHopDto {
    var entry: MultiHopLocationDto? = null
    var exit: MultiHopLocationDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          entry = entryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entry", "entry", reader)
        }
        1 -> {
          exit = entryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exit", "exit", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Entry is checked before exit, so an object missing both keys reports entry.
    return MultiHopDto(
      entry = entry ?: throw Util.missingProperty("entry", "entry", reader),
      exit = exit ?: throw Util.missingProperty("exit", "exit", reader)
    )
  }

  /**
   * Both locations are written through the same location adapter, entry first and then exit.
   */
  public override fun toJson(writer: JsonWriter, value: MultiHopDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entry")
    entryAdapter.toJson(writer, value.entry)
    writer.name("exit")
    entryAdapter.toJson(writer, value.exit)
    writer.endObject()
  }
}
