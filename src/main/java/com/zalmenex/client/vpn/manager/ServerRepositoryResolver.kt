/*
 * Supplies the ServerRepository from the given component's Koin container, serving as a lazy
 * initializer.
 */
package com.zalmenex.client.vpn.manager

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.data.repository.ServerRepository

class ServerRepositoryResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<ServerRepository> {
    override fun invoke(): ServerRepository = callbacks.getKoin().get()
}
