package app.vpn.wireguard

import android.app.PendingIntent
import android.content.Intent
import android.net.TrafficStats
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.lifecycleScope
import app.settings.getLanguage2
import app.vpn.status.TrafficStats2
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.wireguard.WireguardService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun tickCoroutine(service: WireguardService) {
    var lastTx = TrafficStats.getTotalTxBytes()
    var lastRx = TrafficStats.getTotalRxBytes()

    while (WireguardStateHolder.getState().get() === WireguardState.CONNECTED) {
        // Traffic since the previous tick, halved
        val rx = (TrafficStats.getTotalRxBytes() - lastRx) / 2
        val tx = (TrafficStats.getTotalTxBytes() - lastTx) / 2
        val traffic = TrafficStats2(rx, tx)
        WireguardStateHolder.getListener().get()?.invoke(traffic)

        // Update last values
        lastTx = TrafficStats.getTotalTxBytes()
        lastRx = TrafficStats.getTotalRxBytes()

        // Check if language has changed
        val currentLanguage = service.getSettings().getLanguage2()
        if (service.getAppliedLanguage() != currentLanguage) {
            service.setAppliedLanguage(currentLanguage)
            service.applyLocale()
            service.getForegroundBuilder().setContentTitle(
                service.getString(
                    R.string.title_connected_to, service.getServerConfig().getCurrentServer()?.countryName
                )
            )
            service.getForegroundBuilder().mActions.clear()
            service.getForegroundBuilder().apply {
                val disconnectString = service.getString(R.string.action_disconnect)
                val stopIntent = Intent(service, WireguardService::class.java).apply {
                    action = "ACTION_DISCONNECT_VPN"
                }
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
        service.getForegroundBuilder().setContentText(
            service.getString(
                R.string.speed_format,
                TrafficStats2.TrafficFormatter.format(rx, service),
                TrafficStats2.TrafficFormatter.format(tx, service)
            )
        )
        service.getNotificationManager().notify(221, service.getForegroundBuilder().build())

        // Start log streaming when it is not running yet
        if (!service.getVpnConfig().getEnabled()) {
            service.lifecycleScope.launch {
                streamingLogCoroutine2(service)
            }
        }

        delay(1000L)
    }
}
