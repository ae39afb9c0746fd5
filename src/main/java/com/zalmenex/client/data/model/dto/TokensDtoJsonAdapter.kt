/*
 * Reads and writes TokensDto JSON using Moshi, passing both nested objects to one TokenDto adapter
 * obtained from the Moshi instance. Both fields are required. A JSON null fails inside the loop
 * with unexpectedNull, and an absent name fails with missingProperty after the object closes.
 * Unknown names are skipped, and toJson writes access before refresh.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokensDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokensDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access", "refresh")

  private val tokenDtoAdapter: JsonAdapter<TokenDto> = moshi.adapter(TokenDto::class.java,
      emptySet(), "access")

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): TokensDto {
    var access: TokenDto? = null
    var refresh: TokenDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> access = tokenDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("access",
            "access", reader)
        1 -> refresh = tokenDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refresh",
            "refresh", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"access":{"token":"x"}} parses access but throws missingProperty for refresh.
    return TokensDto(
        access = access ?: throw Util.missingProperty("access", "access", reader),
        refresh = refresh ?: throw Util.missingProperty("refresh", "refresh", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokensDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access")
    tokenDtoAdapter.toJson(writer, value_.access)
    writer.name("refresh")
    tokenDtoAdapter.toJson(writer, value_.refresh)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TokensDto").append(')') }
}
