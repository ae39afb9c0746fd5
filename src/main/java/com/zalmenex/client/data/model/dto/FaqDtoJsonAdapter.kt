/*
 * Reads and writes FaqDto as a JSON object with the keys id, title and url, using one Int adapter
 * and one String adapter shared by title and url. fromJson collects values in nullable locals
 * while walking the object and builds FaqDto only after the object is closed; toJson writes the
 * three keys in a fixed order.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FaqDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FaqDto>() {

    private val options = JsonReader.Options.of(
        "id",
        "title",
        "url"
    )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toJson(writer: JsonWriter, value: FaqDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FaqDto {
        var id: Int? = null
        var title: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order of options; unknown keys are skipped with their values, and
            // a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> {
                    // An explicit JSON null fails here at once with unexpectedNull, which is
                    // reported differently from a key that never appears.
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null and fails here with missingProperty;
        // for example {"id":1,"title":"a"} throws for url.
        return FaqDto(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(FaqDto)"
}
