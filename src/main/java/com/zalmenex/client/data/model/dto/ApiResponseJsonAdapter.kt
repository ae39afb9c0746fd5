/*
 * Moshi adapter for ApiResponse whose result field is decoded by an adapter built from the single
 * type argument given at construction. fromJson tracks the four defaulted fields in a bit mask and
 * calls the constructor directly when all four arrived. Otherwise it reflectively calls the cached
 * defaults constructor, so the missing fields take their declared defaults. toJson writes all five
 * keys in declaration order.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ApiResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<ApiResponse<T?>>() {
    /**
     * resultAdapter is built from types[0], so any count other than one fails early with an
     * IllegalArgumentException that reports the count received.
     */
    init {
        require(types.size == 1) {
            buildString {
                append("TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ")
                append(types.size)
            }
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "success", "result", "message",
            "errors")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "success")

    private val resultAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "errors")

    @Volatile
    private var cachedConstructor: Constructor<ApiResponse<T?>>? = null

    override fun fromJson(reader: JsonReader): ApiResponse<T?> {
        var mask0 = -1
        var code: Int? = null
        var success: Boolean? = null
        var result: T? = null
        var message: String? = null
        var errors: List<String>? = null
        // code and success are seeded with 0 and false because the reflective path unboxes them
        // into primitive int and boolean parameters, which cannot take null.
        code = 0
        success = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                // result is nullable and has no default, so a JSON null is accepted and no mask
                // bit is cleared. Bit 2 therefore stays set on every path.
                2 -> {
                    result = resultAdapter.fromJson(reader)
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    errors = listOfStringAdapter.fromJson(reader)
                    if (errors == null) {
                        throw Util.unexpectedNull("errors", "errors", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE4 is -1 with bits 0, 1, 3 and 4 cleared, meaning code, success, message and
        // errors were all present. For example, {"success":true,"result":5} leaves the mask at
        // 0xFFFFFFFD, so the reflective branch builds a response with code 0, message "" and an
        // empty errors list.
        val localResult: ApiResponse<T?> = if (mask0 == 0xFFFFFFE4.toInt()) {
            // All parameters with defaults are non-null, actual parameters are available
            ApiResponse(
                code!!,
                success!!,
                result,
                message as String,
                errors as List<String>,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ApiResponse<T?>> = cachedConstructor ?: (ApiResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Any::class.java,
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<ApiResponse<T?>>).also {
                // The constructor is stored after the first lookup so later partial responses
                // reuse it. The lookup names Any::class.java for result because T is erased to
                // Object in the constructor signature.
                cachedConstructor = it
            }
            // Passes the five field values, then the mask whose set bits select defaults, then
            // null for the marker parameter.
            localConstructor.newInstance(
                code,
                success,
                result,
                message,
                errors,
                mask0,
                null,
            )
        }
        return localResult
    }

    /**
     * No key is left out: result is passed to resultAdapter even when it is null.
     */
    override fun toJson(writer: JsonWriter, value: ApiResponse<T?>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("errors")
        listOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("ApiResponse").append(')')
    }
}
