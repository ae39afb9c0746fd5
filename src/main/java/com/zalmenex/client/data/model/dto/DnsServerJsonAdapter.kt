/*
 * Converts DnsServer to and from a JSON object with keys "dns1" and "dns2", both required non-null
 * strings; unknown keys are skipped, and a null DnsServer cannot be written.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DnsServerJsonAdapter(moshi: Moshi) : JsonAdapter<DnsServer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dns1", "dns2")

  /**
   * One non-null String adapter is shared by dns1 and dns2.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dns1")

  override fun toJson(writer: JsonWriter, value: DnsServer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dns1")
    stringAdapter.toJson(writer, value.dns1)
    writer.name("dns2")
    stringAdapter.toJson(writer, value.dns2)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): DnsServer {
    var dns1: String? = null
    var dns2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null throws unexpectedNull at once; an empty string is accepted here and
            // later dropped by toDnsString.
            dns1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dns1", "dns1",
                reader)
        }
        1 -> {
            dns2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dns2", "dns2",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys throw missingProperty, checked in argument order, so JSON lacking both keys
    // reports dns1.
    return DnsServer(
        dns1 = dns1 ?: throw Util.missingProperty("dns1", "dns1", reader),
        dns2 = dns2 ?: throw Util.missingProperty("dns2", "dns2", reader)
    )
  }

  /**
   * 29 is only the initial capacity of the builder.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("DnsServer").append(')')
    }
}
