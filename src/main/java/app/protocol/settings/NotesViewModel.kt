package app.protocol.settings

import androidx.lifecycle.viewModelScope
import app.data.local.AppItemsLoader
import app.data.local.AppsManager
import app.model.AppItem
import app.settings.AppPreference
import app.settings.getSplitTunnelingApps
import app.settings.set
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The split-tunnel screen's view model: the installed apps and the ones chosen to bypass the VPN. */
class NotesViewModel(
    val appsManager: AppsManager,
    val vpnBehaviorManager: VpnBehaviorManager,
    val appPreference: AppPreference,
) : RefreshTokenViewModel() {
    sealed interface SplitTunnelState {
        data class Loading(val isLoading: Boolean) : SplitTunnelState
        data class Value(val apps: List<AppItem>) : SplitTunnelState
    }

    val state = MutableStateFlow<SplitTunnelState>(SplitTunnelState.Loading(false))

    fun loadApps() {
        viewModelScope.launch {
            state.value = SplitTunnelState.Loading(true)
            @Suppress("UNCHECKED_CAST")
            val load = AppItemsLoader(appsManager, null) as suspend CoroutineScope.() -> List<AppItem>
            val apps = withContext(appsManager.dispatcher.io(), load)
            val excluded = appPreference.getSplitTunnelingApps()
            apps.forEach { it.exclude = it.packageName in excluded }
            state.value = SplitTunnelState.Loading(false)
            state.value = SplitTunnelState.Value(apps)
        }
    }

    /** Keeps the package names of the apps that bypass the VPN. */
    fun saveSelectedApps(packageNames: List<String>) {
        appPreference.set("KEY_SETTING_SPLIT_TUNNELING", packageNames)
    }
}
