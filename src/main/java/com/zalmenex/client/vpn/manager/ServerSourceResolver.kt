/*
 * Supplies the AppPreference from the given component's Koin container, serving as a lazy
 * initializer.
 */
package com.zalmenex.client.vpn.manager

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.settings.AppPreference

class ServerSourceResolver(private val callbacks: ComponentCallbacks) :
    Function0<AppPreference> {
    override fun invoke(): AppPreference = callbacks.getKoin().get()
}
