/*
 * A zero-argument function that returns the ConfigRepository Koin resolves through the given
 * ComponentCallbacks; the lookup happens on each invoke, not at construction.
 */
package com.zalmenex.client.vpn.wireguard

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import config.ConfigRepository
import kotlin.jvm.internal.Lambda

class LazyResolver(private val callbacks: ComponentCallbacks) : Lambda<ConfigRepository>(0), Function0<ConfigRepository> {
    override fun invoke(): ConfigRepository {
        return callbacks.getKoin().get()
    }
}
