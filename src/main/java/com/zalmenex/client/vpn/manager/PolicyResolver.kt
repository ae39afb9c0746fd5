/*
 * Supplies the UserRepository from the given component's Koin container, serving as a lazy
 * initializer.
 */
package com.zalmenex.client.vpn.manager

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import app.data.repository.UserRepository

class PolicyResolver(private val callbacks: ComponentCallbacks) : Function0<UserRepository> {
    override fun invoke(): UserRepository =
        callbacks.getKoin().get()
}
