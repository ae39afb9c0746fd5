/*
 * Models one payment history entry read from JSON. id and typePurchased are required, and the
 * other seven fields default to null when their keys are absent, which the adapter's bit mask
 * relies on.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentHistoryDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "typePurchased")
    val typePurchased: String,

    @Json(name = "packageCharge")
    val packageCharge: PackageChargeDto? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "orderId")
    val orderId: String? = null,
    @Json(name = "paymentDate")
    val paymentDate: Long? = null,
    @Json(name = "createdAt")
    val createdAt: Long? = null,
    @Json(name = "totalCharge")
    val totalCharge: Float? = null,
    @Json(name = "currency")
    val currency: String? = null
)
