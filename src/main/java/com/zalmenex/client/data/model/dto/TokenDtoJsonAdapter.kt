/*
 * Reads and writes TokenDto JSON objects using Moshi, with one String adapter serving both fields.
 * A missing field falls back to an empty string, the same as the class defaults, so no defaults
 * constructor is needed. An explicit JSON null fails instead, and unknown names are skipped.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenDto>() {
  /**
   * Index 0 maps to token and index 1 to expires in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expires")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): TokenDto {
    var token: String? = null
    var expires: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> expires = tokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expires",
            "expires", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"token":"a"} returns token "a" and expires "", while {"token":null} has already
    // thrown unexpectedNull inside the loop.
    return TokenDto(
        token = token ?: "",
        expires = expires ?: "",
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.name("expires")
    tokenAdapter.toJson(writer, value_.expires)
    writer.endObject()
  }

  /**
   * A capacity of 30 equals the length of the resulting string.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TokenDto").append(')') }
}
