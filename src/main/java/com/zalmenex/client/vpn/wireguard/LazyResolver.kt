package com.zalmenex.client.vpn.wireguard

import a5.R
import android.content.ComponentCallbacks
import config.ConfigRepository
import fg.b_2
import kotlin.jvm.internal.Lambda

class LazyResolver(private val callbacks: ComponentCallbacks) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return (callbacks.R().n as b_2).a().a(null, ConfigRepository::class, null)
    }
}
