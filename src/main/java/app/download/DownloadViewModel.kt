package app.download

import app.data.repository.BookRepository
import app.model.Device
import app.settings.AppPreference
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import kotlinx.coroutines.flow.MutableStateFlow

/** The devices screen's view model: the account's device sessions. */
class DownloadViewModel(
    val settings: AppPreference,
    val repository: BookRepository,
    val vpnBehaviorManager: VpnBehaviorManager,
) : RefreshTokenViewModel() {
    var selectedDevice: Device? = null
    val devices = MutableStateFlow<List<Device>>(emptyList())
}
