package app.multihop

import app.data.repository.MapRepository
import app.settings.AppPreference
import app.ui.Event
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import com.zalmenex.client.data.model.domain.Country
import kotlinx.coroutines.flow.MutableStateFlow

/** The multi-hop screen's view model: the entry and exit countries. */
class MultiHopViewModel(
    val preferences: AppPreference,
    val mapRepository: MapRepository,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    sealed interface State {
        object Empty : State
        data class Loaded(val list: List<Country>) : State
    }

    var entryCountry: Country? = null
    var exitCountry: Country? = null
    val state = MutableStateFlow<Event<State>>(Event(State.Empty))
}
