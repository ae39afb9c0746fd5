package com.zalmenex.client.vpn.wireguard

import a5.R
import android.content.ComponentCallbacks
import app.settings.AppPreference
import fg.b_2
import kotlin.jvm.internal.Lambda

class SettingsResolver(private val callbacks: ComponentCallbacks) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return (callbacks.R().n as b_2).a().a(null, AppPreference::class, null)
    }
}
