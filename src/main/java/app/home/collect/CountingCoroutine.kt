/*
 * Once a second, writes the time since the stored connect timestamp into the title as HH:MM:SS. It
 * stops when the manager leaves CONNECTED or the UI state leaves Connected.
 */
package app.home.collect

import db.ConnectionState
import app.home.collect.HomeViewModel.VpnStateUi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import app.settings.readValue

suspend fun CountingCoroutine(viewModel: HomeViewModel){
    val connectTime = viewModel.vpnBehaviorManager.preferences.readValue("KEY_CONNECTED_MILLIS", 0L)
    while (viewModel.vpnBehaviorManager.connectionState.value == ConnectionState.CONNECTED
        && viewModel.vpnStateUi.value ==  VpnStateUi.Connected
    ) {
        val elapsed = System.currentTimeMillis() - connectTime
        val hours = TimeUnit.MILLISECONDS.toHours(elapsed).toInt()
        // Hours are not wrapped, so an elapsed time of 26 h 5 min 7 s shows as 26:05:07. Minutes
        // and seconds are taken modulo 60.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed).toInt() % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsed).toInt() % 60
        viewModel.title.value = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        delay(1000)
    }
}
