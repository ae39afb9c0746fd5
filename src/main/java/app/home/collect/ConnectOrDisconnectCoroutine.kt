package app.home.collect

import android.content.Context
import android.net.ConnectivityManager
import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.vpn.manager.InternetService
import app.ui.Event
import app.ui.UiState
import connection.ConnectionChecker
import home.HomeViewModel.HomeEvent
import app.model.City
import app.model.StaticServer
import app.settings.getAutoConnectMode

suspend fun ConnectOrDisconnectCoroutine(viewModel: HomeViewModel){
    viewModel.selectedDot = viewModel.mapRepo.getSelectedDot()
    if (viewModel.vpnBehaviorManager.isConnected()) {
        val cm = viewModel.application.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
        val allowed = InternetService.AutoConnectScheduler.canAutoConnect(
            cm,
            viewModel.appPreference.getAutoConnectMode()
        )
       if (allowed) viewModel.homeEvent.value = Event(HomeEvent.AutoConnectEnabled)
        else   viewModel.vpnBehaviorManager.disconnect()
        return
    }
    val isOnline =  ConnectionChecker.check(viewModel.dispatcher.io())
    if (!isOnline) {
        viewModel.uiState.value =
            Event(UiState.Message.WithResId(R.string.msg_no_internet))
        return
    }
   when (val dot = viewModel.selectedDot){
       is City->{
           viewModel.serverRepository.saveServer(
               countryName = dot.countryName,
               cityName = dot.cityName,
               flagCode = dot.flag,
               cityId = dot.cityId
           )
           viewModel.vpnBehaviorManager.connect()

       }
       is Country -> {
           viewModel.serverRepository.saveServer(
               countryName = dot.name,
               cityName = dot.name,
               flagCode = dot.flag,
               countryId =  dot.countryId.toLong()
           )
           viewModel.vpnBehaviorManager.connect()
       }
       is StaticServer -> {
           viewModel.serverRepository.saveServer(
               countryName = dot.countryName,
               cityName = dot.cityName,
               flagCode = dot.flag,
               staticId =  dot.serverId.toLong(),

           )
           viewModel.vpnBehaviorManager.connect()
       }
       else -> {}
   }

}
