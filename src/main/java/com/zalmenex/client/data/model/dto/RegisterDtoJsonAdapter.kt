/*
 * Reads and writes the registration response JSON by hand through Moshi's streaming API. A child
 * adapter for each nested object is resolved once, at construction. fromJson walks the object's
 * keys, hands each known key to its child adapter and skips the rest. toJson writes the two fields
 * in a fixed order.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterDto>() {
    /**
     * The order of these names sets what selectName returns: 0 for user, 1 for tokens and -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "tokens")
    private val userDtoAdapter: JsonAdapter<UserDto> = moshi.adapter(
        UserDto::class.java,
        emptySet(),
        "userDto"
    )
    private val tokensDtoAdapter: JsonAdapter<TokensDto> = moshi.adapter(
        TokensDto::class.java,
        emptySet(),
        "tokensDto"
    )

    override fun fromJson(reader: JsonReader): RegisterDto {
        var user: UserDto? = null
        var tokens: TokensDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = userDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userDto", "user", reader)
                1 -> tokens = tokensDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tokensDto", "tokens", reader)
                -1 -> {
                    // An unknown key is consumed, name and value together, so extra fields are
                    // ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are mandatory. A key holding JSON null throws while it is read, and an
        // absent key throws here, after the object closes. If a key appears twice, its last value
        // is kept.
        return RegisterDto(
            userDto = user ?: throw Util.missingProperty("userDto", "user", reader),
            tokensDto = tokens ?: throw Util.missingProperty("tokensDto", "tokens", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RegisterDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userDtoAdapter.toJson(writer, value.userDto)
        writer.name("tokens")
        tokensDtoAdapter.toJson(writer, value.tokensDto)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RegisterDto)"
}
