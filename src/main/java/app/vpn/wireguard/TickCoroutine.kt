/*
 * Builds a loop that runs once per second while the shared state stays CONNECTED. Each tick
 * measures device-wide traffic since the previous tick, passes it to the listener and writes it
 * into the foreground notification. When the language setting has changed, the loop also rebuilds
 * the notification title and its disconnect action. If the provider reports streaming inactive, it
 * launches log streaming.
 */
package app.vpn.wireguard

import android.app.PendingIntent
import android.content.Intent
import android.net.TrafficStats
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.settings.getLanguage
import db.TunnelTraffic
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.wireguard.WireguardService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun TickCoroutine(service: WireguardService): suspend CoroutineScope.() -> Unit = {
    var lastTx = TrafficStats.getTotalTxBytes()
    var lastRx = TrafficStats.getTotalRxBytes()

    while (WireguardStateHolder.state.get() === WireguardState.CONNECTED) {
        // Traffic since the previous tick, halved
        val rx = (TrafficStats.getTotalRxBytes() - lastRx) / 2
        // TrafficStats totals cover the whole device. For example, a rise of 4000 bytes over one
        // tick is reported as 2000.
        val tx = (TrafficStats.getTotalTxBytes() - lastTx) / 2
        val traffic = TunnelTraffic(rx, tx)
        WireguardStateHolder.listener.get()?.onStatsUpdate(traffic)

        // Update last values
        lastTx = TrafficStats.getTotalTxBytes()
        lastRx = TrafficStats.getTotalRxBytes()

        // Check if language has changed
        val currentLanguage = service.settings.getLanguage()
        if (service.language != currentLanguage) {
            service.language = currentLanguage
            service.updateStrings()
            service.foregroundBuilder.setContentTitle(
                service.getString(
                    R.string.title_connected_to, service.serverProvider.getCurrentServer()?.countryName
                )
            )
            // Clearing first keeps the notification at a single disconnect action, however often
            // the language changes.
            service.foregroundBuilder.mActions.clear()
            service.foregroundBuilder.apply {
                val disconnectString = service.getString(R.string.action_disconnect)
                val stopIntent = Intent(service, WireguardService::class.java).apply {
                    action = "ACTION_DISCONNECT_VPN"
                }
                // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent.
                // FLAG_IMMUTABLE is added only on API 23 and above.
                val pendingIntent = PendingIntent.getService(
                    service, 0, stopIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )
                mActions.add(NotificationCompat.Action(R.drawable.ic_stop_circle, disconnectString, pendingIntent))
            }
        }

        // Update notification with current traffic speed
        service.foregroundBuilder.setContentText(
            service.getString(
                R.string.speed_format,
                TunnelTraffic.TrafficFormatter.format(rx, service),
                TunnelTraffic.TrafficFormatter.format(tx, service)
            )
        )
        // Posting with the fixed id 221 replaces the earlier notification with that id instead of
        // adding a new one.
        service.notificationManager.notify(221, service.foregroundBuilder.build())

        // Start log streaming when it is not running yet
        if (!service.vpnConfigProvider.streamingActive) {
            // The stream is launched in the service's lifecycle scope, so this loop keeps ticking
            // while logs stream.
            service.lifecycleScope.launch {
                streamWireguardLogs(service)
            }
        }

        // This delay sets both the tick rate and the interval that each traffic delta covers.
        delay(1000L)
    }
}
