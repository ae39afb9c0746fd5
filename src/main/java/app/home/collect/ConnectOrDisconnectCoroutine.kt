/*
 * Handles a connect-or-disconnect request from the home screen, starting from the selected dot
 * reloaded from the map repository. If the VPN manager reports a connection, an auto-connect check
 * decides between showing a loading alert and disconnecting. Otherwise it checks that the device
 * is online, saves the selected dot as the server and starts connecting.
 */
package app.home.collect

import android.content.Context
import android.net.ConnectivityManager
import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.vpn.manager.InternetService
import app.ui.Event
import app.ui.RefreshTokenViewModel.UiState
import connection.ConnectionChecker
import app.home.collect.HomeViewModel.AlertState
import app.model.City
import app.model.StaticServer
import app.settings.getAutoConnectMode

suspend fun ConnectOrDisconnectCoroutine(viewModel: HomeViewModel){
    viewModel.selectedDot = viewModel.mapRepo.getSelectedDot()
    if (viewModel.vpnBehaviorManager.isConnected()) {
        val cm = viewModel.application.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        // The check uses the current network from ConnectivityManager and the stored auto-connect
        // mode. When it allows auto-connect, only the alert is raised and the connection stays up.
        val allowed = InternetService.AutoConnectScheduler.canAutoConnect(
            cm,
            viewModel.appPreference.getAutoConnectMode()
        )
       if (allowed) viewModel.alertState.value = Event(AlertState.LoadingAlert)
        else   viewModel.vpnBehaviorManager.disconnect()
        return
    }
    val isOnline =  ConnectionChecker.check(viewModel.dispatcher.io())
    // When offline, the user gets a no-internet message and nothing is saved or started.
    if (!isOnline) {
        viewModel.uiState.value =
            Event(UiState.WithMessageResId(R.string.msg_no_internet))
        return
    }
   // A null or unrecognised dot falls through without saving or connecting.
   when (val dot = viewModel.selectedDot){
       is City->{
           viewModel.serverRepository.saveServer(
               countryName = dot.countryName,
               name = dot.name,
               cityName = dot.flag, // saveServer's third value is the location's flag
               cityId = dot.cityId
           )
           viewModel.vpnBehaviorManager.connect()

       }
       is Country -> {
           viewModel.serverRepository.saveServer(
               countryName = dot.name,
               name = dot.name,
               cityName = dot.flag,
               countryId =  dot.countryId.toLong()
           )
           viewModel.vpnBehaviorManager.connect()
       }
       is StaticServer -> {
           viewModel.serverRepository.saveServer(
               countryName = dot.countryName,
               name = dot.cityName,
               cityName = dot.flag,
               serverId =  dot.serverId.toLong(),

           )
           viewModel.vpnBehaviorManager.connect()
       }
       else -> {}
   }

}
