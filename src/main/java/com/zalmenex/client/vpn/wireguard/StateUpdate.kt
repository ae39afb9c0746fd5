/*
 * A coroutine body that treats the service's lazyBridge as a BookRepository and has it run
 * DisconnectSessionCoroutine for the given session id on its dispatcher.
 */
package com.zalmenex.client.vpn.wireguard

import app.data.repository.BookRepository
import app.data.repository.DisconnectSessionCoroutine
import kotlinx.coroutines.CoroutineScope

class StateUpdate(private val service: WireguardService, private val sessionId: String) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val value = service.lazyBridge
        return (value as BookRepository).runOnDispatcher(DisconnectSessionCoroutine(value as BookRepository, sessionId, 2))
    }
}
