package com.zalmenex.client.android.ui.setting.autoconnect

import app.data.repository.ServerRepository
import app.vpn.behavior.VpnBehavior
import app.vpn.behavior.VpnBehaviorManager
import com.zalmenex.client.data.model.domain.ServerInfo
import db.ConnectionState

// What the auto-connect screen asks of the VPN and the server store when the fastest server is chosen.

internal fun VpnBehaviorManager.isConnected(): Boolean = connectionState.value == ConnectionState.CONNECTED

internal fun VpnBehaviorManager.tunnel(): VpnBehavior = activeBehavior()

internal fun VpnBehavior.restart() = reconnect()

/** The server of the running connection. */
internal fun ServerRepository.currentServer(): ServerInfo? = getCurrentServer()

/** The server chosen for the next connection. */
internal fun ServerRepository.selectedServer(): ServerInfo? = loadServerInfo()

internal fun ServerRepository.selectServer(server: ServerInfo?) = saveServerInfo(server)
