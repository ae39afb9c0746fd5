/*
 * Carries a password change. oldPassword is nullable, so the old password may be absent.
 */
package com.zalmenex.client.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePasswordRequest(
    @Json(name = "oldPassword") val oldPassword: String?,
    @Json(name = "newPassword") val newPassword: String,
)
