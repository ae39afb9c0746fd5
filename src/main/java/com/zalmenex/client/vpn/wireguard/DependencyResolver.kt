/*
 * A zero-argument function that looks up the ServerRepository in the Koin container of the given
 * ComponentCallbacks each time it is called.
 */
package com.zalmenex.client.vpn.wireguard

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import app.data.repository.ServerRepository
import kotlin.jvm.internal.Lambda

class DependencyResolver(private val callbacks: ComponentCallbacks) : Lambda<ServerRepository>(0), Function0<ServerRepository> {
    override fun invoke(): ServerRepository {
        return callbacks.getKoin().get()
    }
}
