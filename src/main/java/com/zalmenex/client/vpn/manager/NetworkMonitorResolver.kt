/*
 * Supplies the NetworkMonitor from the given component's Koin container, serving as a lazy
 * initializer.
 */
package com.zalmenex.client.vpn.manager

import android.content.ComponentCallbacks
import network.NetworkMonitor
import org.koin.android.ext.android.getKoin

class NetworkMonitorResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<NetworkMonitor> {
    override fun invoke(): NetworkMonitor =
        callbacks.getKoin().get()
}
