/*
 * Converts ErrorResponse to and from a JSON object with the keys success, result, message and
 * errors, handing each value to a per-type Moshi adapter built once in the constructor. Reading
 * fills local variables in a loop and tracks in an int mask which of success, message and errors
 * were seen. It then calls either the four-argument constructor or a reflectively found
 * constructor that also takes the mask. That second constructor is cached in constructorRef and
 * reused by later calls.
 */
package com.zalmenex.client.data.model.dto

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorResponse>() {

    /**
     * Order matters here: selectName returns the index in this list, so the branches 0 to 3 in
     * fromJson must stay aligned with it.
     */
    private val options = JsonReader.Options.of(
        "success",
        "result",
        "message",
        "errors"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    private val anyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errors")

    /**
     * Volatile so a constructor stored by one thread is seen whole by others; two threads may
     * still both do the lookup, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("result")
        anyAdapter.toJson(writer, value.result)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("errors")
        listOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var success: Boolean? = false
        var result: Any? = null
        var message: String? = null
        var errors: List<String>? = null
        // Starts with every bit set, and reading a key clears its bit: 0x1 for success, 0x4 for
        // message, 0x8 for errors.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped with their values; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }

                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    result = anyAdapter.fromJson(reader)
                    // mask gak perlu di-clear karena Any adalah nullable
                }

                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    errors = listOfStringAdapter.fromJson(reader)
                    if (errors == null) {
                        throw Util.unexpectedNull("errors", "errors", reader)
                    }
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()

        // Worked value: -1 with bits 0x1, 0x4 and 0x8 cleared is 0xFFFFFFF2, so this path runs
        // only when all three keys were read, whether or not result was.
        if (mask == 0xFFFFFFF2.toInt()) {
            // success, message dan errors ketemu (result boleh null)
            return ErrorResponse(
                success!!,
                result,
                message!!,
                errors!!
            )
        }

        // Reached when success, message or errors was absent; the values go to the reflective
        // constructor along with mask, whose set bits mark the arguments that were not read, and
        // null fills the marker slot.
        val localConstructor = constructorRef
            ?: ErrorResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Any::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        return localConstructor.newInstance(
            success,
            result,
            message,
            errors,
            mask,
            null
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ErrorResponse)"
}
