/*
 * Holds one subscription plan as mapped from JSON by Moshi. The two descriptions and noteInfo
 * default to null when absent, while id, the product fields, priceRegular and billingCycle have no
 * default and must be supplied.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionPlanDto(
    @Json(name = "id") val id: String,
    @Json(name = "productType") val productType: String,
    @Json(name = "productCode") val productCode: String,
    @Json(name = "productName") val productName: String,
    @Json(name = "shortDescription") val shortDescription: String? = null,
    @Json(name = "longDescription") val longDescription: String? = null,
    @Json(name = "priceRegular") val priceRegular: Float,
    @Json(name = "billingCycle") val billingCycle: Int,
    @Json(name = "noteInfo") val noteInfo: NoteInfoDto? = null
)
