/*
 * Converts WgInterfaceDto to and from a JSON object with the keys PrivateKey, Address and DNS.
 * fromJson reads each value into a nullable local and builds the DTO only after endObject, so a
 * missing key is reported once the whole object has been read. toJson writes the same three keys
 * in a fixed order. Both directions share one String adapter and the Options table.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WgInterfaceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WgInterfaceDto>() {

    /**
     * The index order here must match the when branches in fromJson: PrivateKey is 0, Address is 1
     * and DNS is 2.
     */
    private val options: Options = Options.of("PrivateKey", "Address", "DNS")

    /**
     * This adapter is used for all three properties, although the lookup names only privateKey.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "privateKey")

    override fun fromJson(reader: JsonReader): WgInterfaceDto {
        var privateKey: String? = null
        var address: String? = null
        var dns: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, such as "MTU", and the else branch
            // skips that key and its value. If a key repeats, its later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null, as in "PrivateKey": null, fails here rather than later as
                // a missing key.
                0 -> privateKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("privateKey", "PrivateKey", reader)
                1 -> address = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "Address", reader)
                2 -> dns = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dns", "DNS", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A key absent from the object leaves its local null, so omitting DNS, for example, throws
        // a missing-property error here.
        return WgInterfaceDto(
            privateKey = privateKey ?: throw Util.missingProperty("privateKey", "PrivateKey", reader),
            address = address ?: throw Util.missingProperty("address", "Address", reader),
            dns = dns ?: throw Util.missingProperty("dns", "DNS", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WgInterfaceDto?) {
        if (value == null) {
            // A null DTO is refused, so callers that need null output must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PrivateKey")
        stringAdapter.toJson(writer, value.privateKey)
        writer.name("Address")
        stringAdapter.toJson(writer, value.address)
        writer.name("DNS")
        stringAdapter.toJson(writer, value.dns)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WgInterfaceDto)"
}
