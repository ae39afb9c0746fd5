@file:JvmName("VpnModule")

package app.di

import app.vpn.behavior.VpnBehaviorManager
import network.NetworkMonitor
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The VPN layer: the behaviour manager that runs the VPN and the network monitor of its services. */
val vpnModule = module {
    single { VpnBehaviorManager(androidContext(), get(), get()) }
    single { NetworkMonitor(androidContext()) }
}
