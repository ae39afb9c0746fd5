/*
 * Reads and writes LoginRequest as a JSON object in which email, password and deviceInfo are all
 * required strings. fromJson gathers values into nullable locals while scanning keys and skips
 * unknown keys. Only after the closing brace does it check each field and build the instance.
 * toJson writes the three keys in fixed order. A null value is rejected in both directions: as
 * unexpectedNull or missingProperty when reading, and as NullPointerException when writing.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for LoginRequest.
 */
class LoginRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginRequest>() {
    
    private val options = JsonReader.Options.of("email", "password", "deviceInfo")
    /**
     * One adapter serves all three fields because each is a plain String with no qualifiers.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
    
    override fun fromJson(reader: JsonReader): LoginRequest? {
        var email: String? = null
        var password: String? = null
        var deviceInfo: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> deviceInfo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deviceInfo", "deviceInfo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // The checks run in field order, so {"password":"p"} reports email as missing first. A key
        // present with null never reaches this point, because the read loop already threw.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        if (password == null) {
            throw Util.missingProperty("password", "password", reader)
        }
        if (deviceInfo == null) {
            throw Util.missingProperty("deviceInfo", "deviceInfo", reader)
        }
        
        return LoginRequest(
            email = email!!,
            password = password!!,
            deviceInfo = deviceInfo!!
        )
    }
    
    override fun toJson(writer: JsonWriter, value: LoginRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("deviceInfo")
        stringAdapter.toJson(writer, value.deviceInfo)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(LoginRequest)"
}
