package app.multihop

import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.model.MultiNode
import app.model.ApiResult
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.settings.AppPreference
import app.ui.Event
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import com.squareup.moshi.Types
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.data.model.dto.MultiNodeDto
import kotlinx.coroutines.flow.MutableStateFlow

/** The multi-hop screen's view model: the entry and exit countries. */
class MultiHopViewModel(
    val preferences: AppPreference,
    val mapRepository: MapRepository,
    val vpnBehaviorManager: VpnBehaviorManager,
    val serverRepository: ServerRepository,
) : RefreshTokenViewModel() {
    sealed interface State {
        object Empty : State
        data class Loaded(val list: List<MultiNode>) : State
    }

    var entryCountry: Country? = null
        set(value) {
            field = value
            entryCityId = null
            // the VPN goes in through a city of the entry country
            if (value != null) viewModelScope.launch { entryCityId = mapRepository.mapDao.getCitiesByCountryId(value.countryId).firstOrNull()?.id }
        }
    private var entryCityId: Long? = null
    var exitCountry: Country? = null
    val state = MutableStateFlow<Event<State>>(Event(State.Empty))
    val repository: MapRepository get() = mapRepository

    /** Sets the entry (or exit) country to the country named [name]. */
    fun installEntryOrExitCountry(isEntry: Boolean, name: String) {
        viewModelScope.launch {
            val country = (mapRepository.getCountries() as? ApiResult.Success)?.data?.firstOrNull { it.name == name } ?: return@launch
            if (isEntry) entryCountry = country else exitCountry = country
            state.value = Event(state.value.value)
        }
    }

    /** Makes the entry/exit pair the location to connect to (through the entry country) and the newest of the recent pairs. */
    fun saveMultiHopHistory() {
        val entry = entryCountry ?: return
        val exit = exitCountry ?: return
        serverRepository.saveServer(exit.name, exit.name, countryId = exit.countryId, connected = true)
        serverRepository.updateNodeInfo {
            it.entryCountryId = entry.countryId
            it.entryCityId = entryCityId
            it.exitCountryId = exit.countryId
        }
        val preference = mapRepository.encryptedPreference
        val type = Types.newParameterizedType(List::class.java, MultiNodeDto::class.java)
        val adapter = preference.moshi.adapter<List<MultiNodeDto>>(type)
        val saved = runCatching { adapter.fromJson(preference.preferences.getString("KEY_MULTI_HOP_HISTORY", "") ?: "") }.getOrNull().orEmpty()
        val history = (listOf(MultiNodeDto(entry.countryId, exit.countryId)) + saved.filter { it != MultiNodeDto(entry.countryId, exit.countryId) }).take(5)
        preference.preferences.edit().putString("KEY_MULTI_HOP_HISTORY", adapter.toJson(history)).apply()
    }
}
