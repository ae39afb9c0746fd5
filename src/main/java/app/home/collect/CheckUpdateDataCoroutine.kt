/*
 * Refreshes the home map, but only after the IP lookup job succeeds. It then builds a new
 * MapUiState from four independent loads, each filling its field only on success. Finally it
 * publishes that state and reloads the selected dot.
 */
package app.home.collect

import app.home.collect.HomeViewModel.MapUiState
import app.data.repository.getCities
import kotlinx.coroutines.withContext
import app.model.ApiResult
import repository.CountriesDataJob
import repository.HomeLoadCountryJob
import app.data.repository.UpdateMapDataJob

suspend fun CheckUpdateDataCoroutine(viewModel: HomeViewModel){
    val ipResult = viewModel.mapRepo.runOnDispatcher(UpdateMapDataJob(null, viewModel.mapRepo, false))
    // A failed lookup returns early and leaves the current map state and selected dot untouched.
    if (ipResult !is ApiResult.Success) {
        return
    }
    val ipInfo = ipResult.data
    // Any field whose load fails keeps MapUiState's default, not the value from the previous
    // state.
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
    when (val c = viewModel.mapRepo.runOnDispatcher(HomeLoadCountryJob(viewModel.mapRepo))) {
        is ApiResult.Success -> state.clientCountry = c.data
        else -> null
    }
    viewModel.mapUiState.value = state
    viewModel.selectedDot = viewModel.mapRepo.getSelectedDot()
}
