package com.zalmenex.client.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 用户信息
// is_premium 和 premium_expire 可为 null
@JsonClass(generateAdapter = true)
class UserInfoDto(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "email") val email: String = "",
    @Json(name = "has_password") var hasPassword: Boolean,
    @Json(name = "email_verified") var emailVerified: Boolean? = false,

    @Json(name = "accessToken") var accessToken: String = "",
    @Json(name = "refreshToken") var refreshToken: String = "",
    // 用户是否为高级版
    @Json(name = "is_premium") var isPremium: Boolean?,
    // 高级版过期时间
    @Json(name = "premium_expire") var premiumExpireAt: Long?,
    @Json(name = "created_at") val createAt: Long
)
