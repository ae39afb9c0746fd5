/*
 * Binds the home screen's view-model streams to its views and navigation. When invoked with a
 * coroutine scope, it starts one collector per stream: the IP, debug and title collectors write
 * straight into the fragment's binding, while map, connection and login state are handed to
 * dedicated job objects. Alert events become snackbars, map zooming, a retry or navigation.
 * Purchase events are consumed at most once each, and an expired purchase stops running tunnels
 * and opens plan selection. Collectors launched here are children of the given scope, so they end
 * when it is cancelled, and they use the fragment's binding while they run.
 */
package app.home.collect

import android.content.Intent
import androidx.core.content.ContextCompat
import app.home.collect.HomeViewModel.AlertState
import app.ui.effects.IgnoreViewClick
import app.ui.effects.LifecycleScopeHelper
import app.purchase.PurchaseState
import app.ui.requestRefresh
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.home.HomeFragment
import com.zalmenex.client.data.model.domain.Dot
import com.zalmenex.client.vpn.manager.InternetService
import com.zalmenex.client.vpn.openvpn.OVPNService
import com.zalmenex.client.vpn.wireguard.WireguardService
import util.LazyUtils
import app.ui.BaseFragment
import com.zalmenex.client.android.ui.home.getViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import de.blinkt.openvpn.core.VpnStatus

/**
 * Implementing a suspend function type lets the caller run this object directly as a coroutine
 * body that receives the scope.
 */
class HomeCollectDataJob(
    private val viewModel: HomeViewModel,
    private val fragment: HomeFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each stream is read into a local before its collector is launched; the launched collectors
     * run concurrently, so no update order between them is guaranteed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val connectionInfo = viewModel.connectionInfo
        scope.launch {
            // The emitted value is destructured by position: the address first, then whether it
            // belongs to the VPN, which picks the label text.
            connectionInfo.collect { (ip, isVpnIp) ->
                fragment.binding.textLabelIpAddress.setText(
                    if (isVpnIp) R.string.label_vpn_ip else R.string.label_your_ip,
                )
                // The address is inserted into the format_ip string resource rather than shown
                // raw.
                fragment.binding.textIpAddress.setText(fragment.getString(R.string.format_ip, ip))
            }
        }

        val debugInfo = viewModel.debugInfo
        scope.launch {
            // The debug stream's values go to the speed text view, not to a debug view.
            debugInfo.collect { title ->
                fragment.binding.textSpeed.setText(title)
            }
        }

        val title = viewModel.title
        scope.launch {
            title.collect { title ->
                fragment.binding.textTime.setText(title)
            }
        }

        val observeMapState = viewModel.observeMapState()
        // The job object is passed as the coroutine block, so it must be usable as a suspend
        // function on CoroutineScope, like this class.
        scope.launch(block = HomeStateCollectJob(observeMapState, fragment))

        val alertState = viewModel.alertState
        LifecycleScopeHelper.collectEvent(
            scope,
            alertState,
        ) launchCollect@{ state ->
            val snackBar: Snackbar
            when (state) {
                AlertState.ReconnectAlert -> {
                    // The connected dot is set even when no last connection exists; zooming is
                    // then skipped because selectedDot stays null.
                    val vpnHop = fragment.getViewModel().getLastConnectedCityAndCountry()
                    fragment.mapView?.setConnectedDot(vpnHop)
                    // Example: a hop connection while zoomed out gives hopCountry, and a plain
                    // connection while zoomed in gives city.
                    val selectedDot: Dot? =
                        if (vpnHop?.isHop == true) {
                            if (fragment.zoomedIn) vpnHop.hopCity else vpnHop.hopCountry
                        } else {
                            if (fragment.zoomedIn) vpnHop?.city else vpnHop?.country
                        }
                    if (selectedDot != null) {
                        // The 1.6f value is passed only when zoomed in; otherwise null is passed
                        // instead of a number.
                        fragment.zoomToDot(selectedDot, if (fragment.zoomedIn) 1.6f else null)
                    }
                    return@launchCollect
                }
                AlertState.LoadingAlert -> {
                    val view = fragment.binding.root
                    // In the Material Snackbar API, a duration of 0 equals LENGTH_LONG; the four
                    // snackbar branches use it.
                    snackBar = Snackbar.make(view, view.resources.getString(R.string.message_disable_auto_connect), 0)
                    snackBar.view
                    snackBar.setTextColor(LazyUtils.getColor(view, R.color.text_color))
                    snackBar.setActionTextColor(LazyUtils.getColor(view, R.color.color_action_snack_bar))
                    snackBar.setBackgroundTint(LazyUtils.getColor(view, R.color.background_snackbar))
                    // The action leads to the auto-connect settings screen; the limit alert below
                    // leads to the device settings instead.
                    LazyUtils.setAction(snackBar, R.string.action_open_settings) {
                        BaseFragment.navigate(fragment, R.id.go_to_settings_auto_connect)
                    }
                }
                AlertState.TimeoutAlert -> {
                    val view = fragment.binding.root
                    snackBar = Snackbar.make(view, view.resources.getString(R.string.message_vpn_limit), 0)
                    snackBar.view
                    snackBar.setTextColor(LazyUtils.getColor(view, R.color.text_color))
                    snackBar.setActionTextColor(LazyUtils.getColor(view, R.color.color_action_snack_bar))
                    snackBar.setBackgroundTint(LazyUtils.getColor(view, R.color.background_snackbar))
                    LazyUtils.setAction(snackBar, R.string.action_open_settings) {
                        BaseFragment.navigate(fragment, R.id.go_to_settings_devices)
                    }
                }
                AlertState.AuthAlert -> {
                    val view = fragment.binding.root
                    snackBar = Snackbar.make(view, view.resources.getString(R.string.message_not_allow_reconnect), 0)
                    snackBar.view
                    snackBar.setTextColor(LazyUtils.getColor(view, R.color.text_color))
                    snackBar.setActionTextColor(LazyUtils.getColor(view, R.color.color_action_snack_bar))
                    snackBar.setBackgroundTint(LazyUtils.getColor(view, R.color.background_snackbar))
                    // The auth and server alerts offer only a dismiss label, with
                    // IgnoreViewClick.INSTANCE as the click handler.
                    LazyUtils.setAction(snackBar, R.string.action_dismiss, IgnoreViewClick.INSTANCE)
                }
                AlertState.ServerAlert -> {
                    val view = fragment.binding.root
                    snackBar = Snackbar.make(view, view.resources.getString(R.string.msg_network_unstable), 0)
                    snackBar.view
                    snackBar.setTextColor(LazyUtils.getColor(view, R.color.text_color))
                    snackBar.setActionTextColor(LazyUtils.getColor(view, R.color.color_action_snack_bar))
                    snackBar.setBackgroundTint(LazyUtils.getColor(view, R.color.background_snackbar))
                    LazyUtils.setAction(snackBar, R.string.action_dismiss, IgnoreViewClick.INSTANCE)
                }
                // A network alert produces no visible output here.
                AlertState.NetworkAlert -> {
                    return@launchCollect
                }
                AlertState.RetryAlert -> {
                    // The flag is set before retryConnection() is called, so it is already true
                    // while the retry runs.
                    fragment.wasStopped = true
                    fragment.retryConnection()
                    return@launchCollect
                }
                AlertState.BlockedAlert -> {
                    val context = fragment.binding.root.context
                    // The two checks are independent, so each tunnel type that is currently
                    // running gets its own service intent.
                    if (VpnStatus.isActive()) {
                        ContextCompat.startForegroundService(context, OVPNService.IntentFactory.create(context))
                    }
                    if (WireguardService.running.get()) {
                        ContextCompat.startForegroundService(
                            context,
                            Intent(context, WireguardService::class.java).apply { action = "ACTION_DISCONNECT_VPN" },
                        )
                    }
                    // After the services are signalled, scheduled auto-connect is cancelled, the
                    // back stack returns to home, and only then plan selection opens.
                    InternetService.AutoConnectScheduler.cancelAutoConnect(fragment.binding.root.context)
                    fragment.popBackStack(R.id.home, false)
                    BaseFragment.navigate(fragment, R.id.go_to_selectPlan)
                    return@launchCollect
                }
                AlertState.ClosedAlert -> {
                    // A closed alert only returns the back stack to home, without starting or
                    // stopping any service.
                    fragment.popBackStack(R.id.home, false)
                    return@launchCollect
                }
                AlertState.NoAlert -> return@launchCollect
            }
            snackBar.show()
        }

        scope.launch {
            // Events arriving while the fragment is detached are neither handled nor marked
            // consumed, so another collector can still claim them.
            fragment.purchaseManager.purchaseEvents().collect { event ->
                if (!fragment.isDetached) {
                    // Each event is handled only once
                    val value = if (event.consumed.compareAndSet(false, true)) event.value else null
                    // A null value means another collector already claimed this event, so it is
                    // dropped.
                    if (value != null) {
                        when (val state = value) {
                            is PurchaseState.Expired -> {
                                // With no context, the whole expiry path is skipped, including the
                                // navigation.
                                val context = fragment.context
                                if (context != null) {
                                    if (VpnStatus.isActive()) {
                                        ContextCompat.startForegroundService(context, OVPNService.IntentFactory.create(context))
                                    }
                                    if (WireguardService.running.get()) {
                                        ContextCompat.startForegroundService(
                                            context,
                                            Intent(context, WireguardService::class.java).apply { action = "ACTION_DISCONNECT_VPN" },
                                        )
                                    }
                                    // This mirrors the blocked-alert path, but it uses the
                                    // fragment's nullable context and the fragment's own navigate
                                    // method.
                                    InternetService.AutoConnectScheduler.cancelAutoConnect(context)
                                    fragment.popBackStack(R.id.home, false)
                                    fragment.navigate(R.id.go_to_selectPlan)
                                }
                            }
                            is PurchaseState.Purchased -> {
                                val homeViewModel = fragment.viewModel
                                // Only the first product of the purchase is forwarded along with
                                // its token.
                                val productId = state.purchase.products.firstOrNull() ?: ""
                                val purchaseToken = state.purchase.purchaseToken
                                // The refresh is requested through the view model with a
                                // PurchaseRefresh built from the same view model, the product and
                                // the token.
                                homeViewModel.requestRefresh(false, PurchaseRefresh(homeViewModel, productId, purchaseToken))
                            }
                            is PurchaseState.Cancelled -> {
                            }
                        }
                    }
                }
            }
        }

        val statusText = viewModel.vpnStateUi
        // The connection-state UI stream is handled by its own job object, launched as a child of
        // this scope.
        scope.launch(block = ConnectionStateCollectJob(statusText, fragment))

        val hasUser = viewModel.hasUser
        // Login state follows the same pattern and is launched last, alongside the other
        // collectors.
        scope.launch(block = LoginStateCollectJob(hasUser, fragment))
    }
}
