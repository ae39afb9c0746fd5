/*
 * Maps LoginWithGoogleRequest to and from a JSON object keyed token, deviceInfo and provider.
 * fromJson reads keys in any order into locals. It requires token, lets deviceInfo be null or
 * absent, and substitutes "google" for a missing provider before constructing. toJson writes the
 * three keys in fixed order.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for LoginWithGoogleRequest.
 */
class LoginWithGoogleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginWithGoogleRequest>() {
    
    private val options = JsonReader.Options.of("token", "deviceInfo", "provider")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "token")
    /**
     * This adapter is typed as String, like stringAdapter. deviceInfo becomes nullable only
     * because fromJson assigns its result without the unexpectedNull check.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "deviceInfo")
    
    override fun fromJson(reader: JsonReader): LoginWithGoogleRequest? {
        var token: String? = null
        var deviceInfo: String? = null
        var provider: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> deviceInfo = nullableStringAdapter.fromJson(reader)
                // provider may be absent but not null. {"token":"t","provider":null} throws here,
                // while {"token":"t"} later receives "google".
                2 -> provider = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("provider", "provider", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        if (token == null) {
            throw Util.missingProperty("token", "token", reader)
        }
        // An absent provider takes the class default.
        if (provider == null) {
            // This value must match the default in the data class, because the constructor below
            // is called with provider named explicitly and so never uses that default.
            provider = "google"
        }
        
        return LoginWithGoogleRequest(
            token = token!!,
            deviceInfo = deviceInfo,
            provider = provider!!
        )
    }
    
    override fun toJson(writer: JsonWriter, value: LoginWithGoogleRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("deviceInfo")
        nullableStringAdapter.toJson(writer, value.deviceInfo)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(LoginWithGoogleRequest)"
}
