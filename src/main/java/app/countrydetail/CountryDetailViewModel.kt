package app.countrydetail

import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.model.City
import app.settings.AppPreference
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import com.zalmenex.client.data.model.domain.ServerInfo
import db.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.model.CountryItem
import app.settings.setAutoConnectServer

/** The country-detail screen's view model (registered as ReaderViewModel): the country's cities and the chosen server. */
class CountryDetailViewModel(
    val preference: AppPreference,
    val repository: MapRepository,
    val serverRepository: ServerRepository,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    val cities = MutableStateFlow<List<City>>(emptyList())
    val serverInfo = MutableStateFlow<ServerInfo?>(null)
    val connectionState: StateFlow<ConnectionState> get() = vpnBehaviorManager.connectionState

    /** Loads the cities of [country] into [cities]. */
    fun cityListLoader(country: CountryItem) {
        @Suppress("UNCHECKED_CAST")
        requestRefresh(true, LoadCities(this, country) as Function2<Any?, Any?, Any?>)
    }

    /** The chosen city becomes the location to connect to. */
    fun saveSelectedCountry(city: City) {
        viewModelScope.launch { ServerSaver(this@CountryDetailViewModel, city) }
        serverRepository.saveServerInfo(ServerInfo(city))
    }

    /** The chosen city becomes the auto-connect server. */
    fun saveAutoConnectServer(city: City) = preference.setAutoConnectServer(ServerInfo(city))

    private class LoadCities(private val viewModel: CountryDetailViewModel, private val country: CountryItem) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = CityListLoader(viewModel, country)
    }
}
