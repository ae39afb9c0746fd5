/*
 * A coroutine body that takes the service out of the foreground, removing its notification, and
 * then stops it.
 */
package com.zalmenex.client.vpn.wireguard

import kotlinx.coroutines.CoroutineScope

class StopServiceJob(private val service: WireguardService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.stopForeground(true)
        service.stopSelf()
    }
}
