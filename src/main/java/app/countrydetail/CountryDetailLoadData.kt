/*
 * Binds a country detail fragment to its view model by launching two independent collectors in the
 * receiver scope. One sets the fragment's paused flag from the connection state, and the other
 * passes each emitted cities list to the fragment's adapter.
 */
package app.countrydetail

import app.model.City
import com.zalmenex.client.android.ui.countrydetail.CountryDetailFragment
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

fun CoroutineScope.CountryDetailLoadData(
    viewModel: CountryDetailViewModel,
    fragment: CountryDetailFragment,
) {
    val connectionState = viewModel.connectionState
    launch {
        connectionState.collect(ConnectingStateCollector(fragment))
    }
    val cities = viewModel.cities
    // A StateFlow gives a new collector its current value first, so the adapter receives the
    // cities already loaded right away.
    val citiesFlow = cities.asStateFlow()
    launch {
        citiesFlow.collect(CityListCollector(fragment))
    }
}

private class ConnectingStateCollector(
    private val fragment: CountryDetailFragment,
) : FlowCollector<ConnectionState> {
    override suspend fun emit(value: ConnectionState) {
        // Any state other than CONNECTING, CONNECTED included, sets paused to true.
        fragment.paused = value !== ConnectionState.CONNECTING
    }
}

private class CityListCollector(
    private val fragment: CountryDetailFragment,
) : FlowCollector<List<City>> {
    override suspend fun emit(value: List<City>) {
        fragment.adapter.submitList(value)
    }
}
