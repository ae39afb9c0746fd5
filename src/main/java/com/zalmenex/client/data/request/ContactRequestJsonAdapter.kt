/*
 * Converts ContactRequest to and from a JSON object with the keys topic_id and message. fromJson
 * collects both values into nullable locals, skips unknown keys, and builds the request after
 * endObject. toJson writes topic_id and then message. A Long adapter and a String adapter serve
 * the two fields.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactRequest>() {

    private val options: Options = Options.of("topic_id", "message")

    /**
     * Reading uses Moshi's Long parsing, so a fractional or out-of-range topic_id fails instead of
     * being rounded.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "topicId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ContactRequest {
        // The local is nullable so that a missing topic_id can be told apart from a real 0.
        var topicId: Long? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "topic_id": null throws here, and the error names the property
                // topicId and the JSON key topic_id.
                0 -> topicId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topicId", "topic_id", reader)
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Missing keys fail here, after the whole object has been read, so {"message":"hi"} throws
        // for topic_id.
        return ContactRequest(
            topicId = topicId ?: throw Util.missingProperty("topicId", "topic_id", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContactRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topic_id")
        longAdapter.toJson(writer, value.topicId)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContactRequest)"
}
