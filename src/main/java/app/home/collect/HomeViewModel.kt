/*
 * Drives the home screen of a VPN client by turning the VPN behavior manager's connection-state,
 * traffic-stats and disconnect-reason flows into the state flows this class exposes: connection
 * info, debug text, VPN UI state, alerts, and loading or message state. All three subscriptions
 * are set up on construction in viewModelScope. Asynchronous work goes through refreshToken, which
 * passes a suspend block to the inherited requestRefresh and returns its Job. Map data lives in
 * mapUiState, whose equals always returns false, so every assignment is emitted. The public
 * helpers let CountingCoroutine and InitDataCoroutine, which receive this view model, read the
 * repositories and connection state.
 */
package app.home.collect

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.viewModelScope
import app.vpn.behavior.VpnBehaviorManager
import com.zalmenex.client.android.R
import com.zalmenex.client.data.model.domain.Country
import com.zalmenex.client.data.model.domain.Dot
import com.zalmenex.client.data.model.domain.ServerInfo
import com.zalmenex.client.vpn.wireguard.WireguardService
import config.ConfigRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.random.Random
import de.blinkt.openvpn.core.VpnStatus
import app.model.ApiResult
import app.model.City
import app.model.StaticServer
import app.data.repository.BookRepository
import app.data.repository.MapRepository
import app.data.repository.ServerRepository
import app.data.repository.SubscriptionRepository
import app.data.repository.UserRepository
import app.settings.AppPreference
import com.zalmenex.client.vpn.manager.InternetConnect
import db.ConnectionState
import connection.DisconnectReason
import db.TunnelTraffic
import app.ui.Event
import app.ui.RefreshTokenViewModel
import app.ui.RefreshTokenViewModel.UiState
import kotlinx.coroutines.CoroutineScope
import app.vpn.wireguard.WireguardBehavior
import app.data.repository.getLastConnectedCityAndCountry
import app.model.ConnectedInfo

class HomeViewModel(
    val application: Application,
    val mapRepo: MapRepository,
    val appPreference: AppPreference,
    val serverRepository: ServerRepository,
    val vpnBehaviorManager: VpnBehaviorManager,
    private val userRepository: UserRepository,
    private val subscriptionRepository: SubscriptionRepository,
    val sessionRepository: BookRepository,
    val dispatcher: ConfigRepository
) : RefreshTokenViewModel() {

    /**
     * Holds the job started on each CONNECTED state. The CONNECTED branch cancels an unfinished
     * one before replacing it, so that path never leaves two counting jobs running.
     */
    private var collectionJob: Job? = null

    /**
     * Holds a public IP and whether it was taken while connected. When connected it is the server
     * IP with true; otherwise it is the IP lookup result with false. It starts as an empty string
     * with true.
     */
    val connectionInfo = MutableStateFlow(Pair("", true))
    val debugInfo = MutableStateFlow("")
    val title = MutableStateFlow("")
    val vpnStateUi = MutableStateFlow<VpnStateUi>(VpnStateUi.Idle)

    val mapUiState = MutableStateFlow(MapUiState())
    val alertState = MutableStateFlow<Event<AlertState>>(Event(AlertState.NoAlert))

    val hasUser: MutableStateFlow<Boolean> =
        MutableStateFlow(userRepository.getCachedUser() != null)

    /**
     * Starts as Dot.SharedDot and is replaced by the map repository's selected dot inside the
     * first refresh job.
     */
    var selectedDot: Dot = Dot.SharedDot

    init {
        // selectedDot was just initialised to SharedDot, so this branch runs on every
        // construction.
        if(selectedDot == Dot.SharedDot){
            refreshToken(forceRefresh = false){
                selectedDot = mapRepo.getSelectedDot()

                // Check whether the VPN is already running
                val isVpnActuallyRunning = if (vpnBehaviorManager.activeBehavior() is WireguardBehavior){
                    WireguardService.running.get()
                } else {
                    VpnStatus.isActive()
                }

                // This covers a tunnel that is already up when the screen opens. The UI goes
                // straight to Connected with the reconnect alert, without waiting for a state
                // emission.
                if (isVpnActuallyRunning) {
                    // VPN is already running - show reconnect alert
                    vpnStateUi.value = VpnStateUi.Connected
                    alertState.value = Event(AlertState.ReconnectAlert)
                }
            }
        }
        // Collected in viewModelScope, so it stops when the view model is cleared.
        vpnBehaviorManager.connectionState.onEach { state ->
            when (state) {
                ConnectionState.CONNECTING -> {
                    vpnStateUi.value = VpnStateUi.Connecting
                }

                ConnectionState.CONNECTED -> {
                    vpnStateUi.value = VpnStateUi.Connected
                    alertState.value = Event(AlertState.ReconnectAlert)
                    // The server IP is written only if the state is still CONNECTED when this job
                    // runs, so a quick disconnect cannot leave a connected IP behind.
                    refreshToken {
                        val serverInfo = getCurrentServer()
                        if (serverInfo != null && isConnected()) {
                            connectionInfo.value = Pair(serverInfo.ipAddress, true)
                        }
                    }
                    // A null job makes the comparison null rather than false, so cancel is
                    // skipped; a completed job is also left alone.
                    if (collectionJob?.isCompleted == false) collectionJob?.cancel()
                    collectionJob = refreshToken(false){
                        countingCoroutine()
                    }
                }

                ConnectionState.NOT_CONNECTED -> {
                    vpnStateUi.value = VpnStateUi.Disconnected
                    // The looked-up IP is written only if still not connected when the result
                    // arrives. This mirrors the check in the CONNECTED branch.
                    refreshToken {
                        val result = mapRepo.getIpInfo()
                        if (result is ApiResult.Success && !isConnected()) {
                            connectionInfo.value =
                                Pair(result.data.ip.orEmpty(), false)
                        }
                    }
                }
            }
        }.launchIn(viewModelScope)


        vpnBehaviorManager.connectionStats.asStateFlow()
            .onEach {
                        // Shows download on the first line and upload on the second, each
                        // formatted by TunnelTraffic with the application context.
                        debugInfo.value =
                            "${TunnelTraffic.format(it.download,application)}\n${TunnelTraffic.format(it.upload,application)}"
            }.launchIn(viewModelScope)

        vpnBehaviorManager.errorFlow.onEach { error ->
            when (error) {
                is DisconnectReason.TokenExpiredReason -> {
                    // An expired token switches the UI to loading and clears the stored user
                    // session through onLoadingStarted.
                    uiState.value = Event(UiState.Loading.INSTANCE)
                    onLoadingStarted()
                }
                is DisconnectReason.ConnectedReason -> {
                    alertState.value = Event(AlertState.NetworkAlert)
                }
                is DisconnectReason.VpnLimitReason -> {
                    alertState.value = Event(AlertState.TimeoutAlert)
                }
                is DisconnectReason.ReconnectReason -> {
                    alertState.value = Event(AlertState.AuthAlert)
                }
                is DisconnectReason.NetworkUnstableReason -> {
                    alertState.value = Event(AlertState.ServerAlert)
                }
                else -> {
                    // Any other reason becomes a message. A NONE network type gives the
                    // unstable-network string, and any other type gives the unknown-error string.
                    val cm = application.getSystemService(Context.CONNECTIVITY_SERVICE)
                            as ConnectivityManager
                    val exceptionMessageRes = when (InternetConnect.getNetworkType(cm)) {
                        InternetConnect.NetworkType.NONE -> R.string.msg_network_unstable
                        else -> R.string.msg_unknown_error
                    }
                    UiState.WithMessage(application.getString(exceptionMessageRes)).also {
                        uiState.value = Event(it)
                    }
                }
            }
        }.launchIn(viewModelScope)

        // The initial data load is queued after all three subscriptions exist, without forcing a
        // token refresh.
        refreshToken(forceRefresh = false) {
            initDataCoroutine()
        }
    }

    /**
     * forceRefresh defaults to true, which the CONNECTED and NOT_CONNECTED jobs use; the other
     * calls pass false. The block is cast to the untyped two-argument function type that
     * requestRefresh takes, and the returned Job lets callers cancel the work.
     */
    @Suppress("UNCHECKED_CAST")
    private fun refreshToken(forceRefresh: Boolean = true, block: suspend CoroutineScope.() -> Unit): Job =
        requestRefresh(forceRefresh, block as Function2<Any?, Any?, Any?>)

    /**
     * Both helpers hand this view model itself to the job they run.
     */
    private suspend fun countingCoroutine() = CountingCoroutine(this)

    private suspend fun initDataCoroutine() = InitDataCoroutine(this)

    /** Runs a home job in the view model's scope, refreshing the session's token first if [forceRefresh]. */
    fun launch(forceRefresh: Boolean, block: suspend (CoroutineScope) -> Unit): Job = refreshToken(forceRefresh, block)

    suspend fun getLastConnectedCityAndCountry(): ConnectedInfo? = mapRepo.getLastConnectedCityAndCountry()

    /**
     * Reads the flow's current value, so CONNECTING still counts as not connected.
     */
    fun isConnected(): Boolean =
        vpnBehaviorManager.connectionState.value == ConnectionState.CONNECTED

    /**
     * Called on token-expiry disconnects; it clears the stored user session.
     */
    override fun onLoadingStarted() {
        userRepository.clearSession()
    }
    fun getCurrentServer(): ServerInfo?{
        return serverRepository.getCurrentServer()
    }

    fun observeMapState(): StateFlow<MapUiState> =
        mapUiState.asStateFlow()

    data class MapUiState(
        var cities: List<City> = emptyList(),
        var countries: List<Country> = emptyList(),
        var staticServers: List<StaticServer> = emptyList(),
        var clientCountry: Dot = Dot.SharedDot
    ) {
        // Never equal, so every assigned state is emitted
        override fun equals(other: Any?): Boolean = false

        // Varies on each call, in keeping with an equals that never reports two states as equal.
        override fun hashCode(): Int = Random.nextInt()
    }

    /**
     * Idle is only the initial value; the state handling here moves the UI among Connecting,
     * Connected and Disconnected.
     */
    sealed interface VpnStateUi {
        data object Idle : VpnStateUi
        data object Connecting : VpnStateUi
        data object Disconnected : VpnStateUi
        data object Connected : VpnStateUi
    }

    /**
     * This class assigns only NoAlert, ReconnectAlert, NetworkAlert, TimeoutAlert, AuthAlert and
     * ServerAlert. Each disconnect reason maps to an alert by its own case, so the names do not
     * line up one to one.
     */
    sealed interface AlertState {
        data object NoAlert : AlertState
        data object BlockedAlert : AlertState
        data object ClosedAlert : AlertState
        data object ReconnectAlert : AlertState
        data object AuthAlert : AlertState
        data object LoadingAlert : AlertState
        data object NetworkAlert : AlertState
        data object RetryAlert : AlertState
        data object ServerAlert : AlertState
        data object TimeoutAlert : AlertState
    }
}
