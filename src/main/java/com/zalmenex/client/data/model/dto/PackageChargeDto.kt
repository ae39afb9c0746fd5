/*
 * Maps JSON _id to a required id and productName to an optional name that defaults to null.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageChargeDto(
    @Json(name = "_id")
    val id: String,
    @Json(name = "productName")
    val productName: String? = null,
)
