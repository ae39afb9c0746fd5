/*
 * Loads the home screen's initial data. The IP lookup sets the connection info, then the map state
 * is built from cities, countries, static servers and the client country, published, and the
 * selected dot is reloaded. A failed IP lookup skips only the connection info; map loading still
 * runs.
 */
package app.home.collect

import app.home.collect.HomeViewModel.MapUiState
import app.data.repository.getCities
import kotlinx.coroutines.withContext
import app.model.ApiResult
import repository.CountriesDataJob
import repository.HomeLoadCountryJob
import app.data.repository.UpdateMapDataJob

suspend fun InitDataCoroutine(viewModel: HomeViewModel){
    val ipResult = viewModel.mapRepo.runOnDispatcher(UpdateMapDataJob(null, viewModel.mapRepo, false))
    if (ipResult is ApiResult.Success) {
        val ipInfo = ipResult.data
        // When disconnected, the pair holds the lookup's public IP (or empty if it is missing)
        // with false. When connected, it holds the current server's address with true. If no
        // current server is found, the connection info is left unchanged.
        if (!viewModel.isConnected()) {
            viewModel.connectionInfo.value = Pair(ipInfo.ip ?: "", false)
        } else {
            val server = viewModel.getCurrentServer()
            if (server != null) {
                viewModel.connectionInfo.value = Pair(server.ipAddress, true)
            }
        }
    }

    val state = MapUiState()
    when (val citiesResult = viewModel.mapRepo.getCities()) {
        is ApiResult.Success -> state.cities = citiesResult.data
        else -> {}
    }
    when (val countriesResult = withContext(viewModel.mapRepo.dispatcher.io(), CountriesDataJob(viewModel.mapRepo))) {
        is ApiResult.Success -> state.countries = countriesResult.data
        else -> {}
    }
    when (val staticResult = viewModel.mapRepo.getStaticServers()) {
        is ApiResult.Success -> state.staticServers = staticResult.data
        else -> {}
    }
    when (val country = viewModel.mapRepo.runOnDispatcher(HomeLoadCountryJob(viewModel.mapRepo))) {
        is ApiResult.Success -> state.clientCountry = country.data
        else -> {}
    }
    viewModel.mapUiState.value = state
    viewModel.selectedDot = viewModel.mapRepo.getSelectedDot()

}
