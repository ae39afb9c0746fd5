package com.zalmenex.client.vpn.manager

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.vpn.behavior.VpnBehaviorManager as VpnStateHolder

class VpnStateResolver(
    private val callbacks: ComponentCallbacks,
) : Function0<VpnStateHolder> {
    override fun invoke(): VpnStateHolder = callbacks.getKoin().get()
}
