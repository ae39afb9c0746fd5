/*
 * Converts a score row between JSON and its data class with Moshi's streaming reader and writer.
 * Its two primitive adapters are resolved once, at construction. fromJson fills nullable locals
 * from the matching keys and builds the row only when both are set. toJson writes score, then
 * serverId.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// Code gen moshi адаптер для RowDto

class RowDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RowDto>() {
    /**
     * selectName returns 0 for score, 1 for serverId and -1 for anything else. These entries must
     * stay in this order to match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("score", "serverId")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(
        Float::class.java,
        emptySet(),
        "score"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "serverId"
    )

    override fun fromJson(reader: JsonReader): RowDto {
        // The locals are nullable so they can show whether a key was seen, because neither field
        // has a default.
        var score: Float? = null
        var serverId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> score = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("score", "score", reader)
                1 -> serverId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serverId", "serverId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"score": 1.5}, serverId is still null at this point, so missingProperty throws and
        // names serverId. An explicit null value throws earlier, through unexpectedNull.
        return RowDto(
            score = score ?: throw Util.missingProperty("score", "score", reader),
            serverId = serverId ?: throw Util.missingProperty("serverId", "serverId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RowDto?) {
        // A null row is refused rather than written as JSON null; a caller that needs null support
        // must wrap the adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("score")
        floatAdapter.toJson(writer, value.score)
        writer.name("serverId")
        longAdapter.toJson(writer, value.serverId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RowDto)"
}
