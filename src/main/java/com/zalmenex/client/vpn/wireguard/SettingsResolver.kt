/*
 * Resolves AppPreference from Koin through the held ComponentCallbacks only when invoked, so
 * nothing is looked up at construction.
 */
package com.zalmenex.client.vpn.wireguard

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import app.settings.AppPreference
import kotlin.jvm.internal.Lambda

class SettingsResolver(private val callbacks: ComponentCallbacks) : Lambda<AppPreference>(0), Function0<AppPreference> {
    override fun invoke(): AppPreference {
        return callbacks.getKoin().get()
    }
}
