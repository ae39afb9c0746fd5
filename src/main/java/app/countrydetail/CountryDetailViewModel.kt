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
}
