/*
 * Supplies the VpnBehaviorManager from the given component's Koin container, serving as a lazy
 * initializer.
 */
package com.zalmenex.client.vpn.manager

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.vpn.behavior.VpnBehaviorManager

class VpnStateResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<VpnBehaviorManager> {
    override fun invoke(): VpnBehaviorManager = callbacks.getKoin().get()
}
