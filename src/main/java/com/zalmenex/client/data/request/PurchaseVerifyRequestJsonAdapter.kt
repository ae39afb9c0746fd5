/*
 * Reads and writes PurchaseVerifyRequest as a JSON object with four string keys. fromJson collects
 * values into locals and skips unknown keys. After endObject it requires packageName, productId
 * and purchaseToken, and fills an absent type from StringJNI.getLaa(), the same source the data
 * class uses for its default. toJson writes all four keys in fixed order with one shared String
 * adapter.
 */
package com.zalmenex.client.data.request

import com.zalmenex.client.data.util.StringJNI
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for PurchaseVerifyRequest.
 */
class PurchaseVerifyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseVerifyRequest>() {
    
    /**
     * The indexes 0 to 3 returned by selectName follow this order, so inserting a key here means
     * renumbering the when branches.
     */
    private val options = JsonReader.Options.of("packageName", "productId", "purchaseToken", "type")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "packageName")
    
    override fun fromJson(reader: JsonReader): PurchaseVerifyRequest? {
        var packageName: String? = null
        var productId: String? = null
        var purchaseToken: String? = null
        var type: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> packageName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("packageName", "packageName", reader)
                1 -> productId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)
                2 -> purchaseToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("purchaseToken", "purchaseToken", reader)
                // type is optional but not nullable. {"type":null} throws here, whereas leaving
                // the key out reaches the default below.
                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // Required fields are checked in declaration order, so an object missing both productId
        // and purchaseToken reports productId.
        if (packageName == null) {
            throw Util.missingProperty("packageName", "packageName", reader)
        }
        if (productId == null) {
            throw Util.missingProperty("productId", "productId", reader)
        }
        if (purchaseToken == null) {
            throw Util.missingProperty("purchaseToken", "purchaseToken", reader)
        }
        // An absent type takes the class default.
        if (type == null) {
            // StringJNI.getLaa() is called only when the key was absent, once per such read.
            // Keeping this source the same as the constructor default keeps objects read from JSON
            // consistent with ones built in code.
            type = StringJNI.getLaa()
        }
        
        return PurchaseVerifyRequest(
            packageName = packageName!!,
            productId = productId!!,
            purchaseToken = purchaseToken!!,
            type = type!!
        )
    }
    
    override fun toJson(writer: JsonWriter, value: PurchaseVerifyRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageName")
        stringAdapter.toJson(writer, value.packageName)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
    
    override fun toString(): String = "GeneratedJsonAdapter(PurchaseVerifyRequest)"
}
