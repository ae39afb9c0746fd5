package com.zalmenex.client.vpn.wireguard

import a2.a_2
import kotlinx.coroutines.CoroutineScope

class StopServiceJob(private val service: WireguardService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        a_2.j2(service, true)
    }
}
