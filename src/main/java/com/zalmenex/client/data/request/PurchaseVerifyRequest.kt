/*
 * Bundles the packageName, productId and purchaseToken strings. When type is omitted, it is filled
 * from StringJNI.getLaa(), which is called each time an instance is built without it.
 */
package com.zalmenex.client.data.request

import com.zalmenex.client.data.util.StringJNI
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseVerifyRequest(
    @Json(name = "packageName") val packageName: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "purchaseToken") val purchaseToken: String,
    @Json(name = "type") val type: String = StringJNI.getLaa()
)
