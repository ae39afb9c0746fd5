/*
 * Converts ForgotPasswordRequest to and from a JSON object with the keys "email" and "deviceInfo".
 * fromJson walks the object once and collects fields into locals, then validates them after
 * endObject and builds the instance. toJson writes both keys in fixed order. Both String adapters
 * are taken from the supplied Moshi once, at construction, and reused on every call.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for ForgotPasswordRequest.
 */
class ForgotPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordRequest>() {
    
    /**
     * Key order fixes the indexes that selectName returns: 0 is email, 1 is deviceInfo, and -1 is
     * any other key.
     */
    private val options = JsonReader.Options.of("email", "deviceInfo")
    private val emailAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
    private val deviceInfoAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceInfo")
    
    override fun fromJson(reader: JsonReader): ForgotPasswordRequest? {
        var email: String? = null
        var deviceInfo: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = emailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> deviceInfo = deviceInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // This check runs only after endObject, so the whole object is consumed first. An absent
        // email throws missingProperty, while an explicit null was already rejected as
        // unexpectedNull.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        
        return ForgotPasswordRequest(
            email = email!!,
            deviceInfo = deviceInfo
        )
    }
    
    override fun toJson(writer: JsonWriter, value: ForgotPasswordRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.name("deviceInfo")
        deviceInfoAdapter.toJson(writer, value.deviceInfo)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(ForgotPasswordRequest)"
}
