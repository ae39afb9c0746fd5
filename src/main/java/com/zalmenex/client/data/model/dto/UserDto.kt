/*
 * Holds a user record mapped to snake_case JSON keys; id, email, hasPassword and emailVerified
 * carry defaults that are used when their key is absent from the input.
 */
package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDto(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "email") val email: String = "",
    @Json(name = "has_password") var hasPassword: Boolean = true,
    @Json(name = "email_verified") var emailVerified: Boolean? = false,
    // 用户是否为高级版
    @Json(name = "is_premium") val isPremium: Boolean?,
    // 高级版过期时间
    @Json(name = "premium_expire") val premiumExpireAt: Long?,
    @Json(name = "created_at") val createAt: Long
)
