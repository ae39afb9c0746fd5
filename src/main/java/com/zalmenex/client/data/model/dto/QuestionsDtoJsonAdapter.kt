/*
 * Reads and writes QuestionsDto as a JSON object with keys "faqs", "id" and "name". Each key has
 * its own Moshi adapter, and faqs goes through a List<FaqDto> adapter built from a parameterized
 * type. fromJson fills locals and then calls the constructor directly, because no parameter has a
 * default.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QuestionsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestionsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("faqs", "id", "name")

  /**
   * Example: "faqs":[] gives an empty list, which passes, while "faqs":null throws unexpectedNull.
   * The elements themselves are read by Moshi's adapter for FaqDto.
   */
  private val faqsAdapter: JsonAdapter<List<FaqDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FaqDto::class.java), emptySet(),
      "faqs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toJson(writer: JsonWriter, value: QuestionsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("faqs")
    faqsAdapter.toJson(writer, value.faqs)
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): QuestionsDto {
    var faqs: List<FaqDto>? = null
    var id: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys keep the last value. Unknown keys are skipped along with their whole value,
      // so extra fields in the JSON do not break parsing.
      when (reader.selectName(options)) {
        0 -> faqs = faqsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("faqs", "faqs",
            reader)
        1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here through missingProperty. The checks run in parameter
    // order, so faqs is reported first when several keys are missing.
    return QuestionsDto(
        faqs = faqs ?: throw Util.missingProperty("faqs", "faqs", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QuestionsDto").append(')') }
}
