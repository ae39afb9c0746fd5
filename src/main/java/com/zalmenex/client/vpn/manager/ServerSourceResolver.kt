package com.zalmenex.client.vpn.manager

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import server.ServerSource

class ServerSourceResolver(private val callbacks: ComponentCallbacks) :
    Function0<ServerSource> {
    override fun invoke(): ServerSource = callbacks.getKoin().get()
}
