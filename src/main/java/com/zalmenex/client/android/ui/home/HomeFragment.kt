/*
 * Runs the home screen: a zoomable world map with selectable dots and a tooltip, the VPN status
 * texts, the connect button, and the server tabs. setupViews builds the map layer, the tooltip and
 * their listeners and keeps them in fields that hideTooltip, showDotTooltip and zoomToDot read
 * later. Lifecycle callbacks start view-model tasks: StartTask on a first start, RefreshStateTask
 * after a stop, and ScreenShownTask when unhidden. They also keep the shared ConnectionChecker
 * screen flags and the screen tracking in step. Clicks are routed by view id to navigation or to
 * the VPN permission request. Connecting and reconnecting are delegated to view-model coroutines.
 */
package com.zalmenex.client.android.ui.home

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle

import app.ui.BaseFragment
import app.ui.VpnBaseFragment as BaseVpnFragment
import app.ui.Refreshable as RetryListener

import coil.load

import com.google.android.material.tabs.TabLayout
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.main.MainActivity
import com.zalmenex.client.data.model.domain.Dot

import app.ui.binding.HomeBinding2 as FragmentHomeBinding
import app.ui.binding.CityItemBindingBase as LayoutTooltipBinding

import connection.ConnectionChecker

import enums.EnumUnboxing

import events.TrackedScreen

import util.LazyUtils

import app.views.DotMapView

import com.alexvasilkov.gestures.State

import app.ui.main.StartupViewModel as SharedViewModel

import app.vpn.wireguard.WireguardStateHolder

import tracking.ScreenTracker

import app.ui.effects.LifecycleScopeHelper
import utils.ViewUtils

import app.home.collect.HomeCollectDataJob as HomeObserverTask
import app.home.collect.HomeViewModel
import app.home.collect.ConnectOrDisconnectCoroutine
import app.home.collect.ReconnectVpnCoroutine
import app.home.collect.HomeZoomListener as MapZoomListener
import viewmodel.RefreshStateTask
import viewmodel.ScreenShownTask
import viewmodel.StartTask

class HomeFragment : BaseVpnFragment<FragmentHomeBinding, HomeViewModel>(), TabLayout.OnTabSelectedListener, RetryListener {

    /**
     * Created on first access without synchronisation. The viewModel getter casts its value to
     * HomeViewModel.
     */
    private val viewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        HomeFragmentViewModelLazy(this, HomeFragmentViewModelProvider(this))
    )
    /**
     * Read in onStop for the keepScreenSession flag of the activity-level view model.
     */
    private val sharedViewModelLazy = lazy(
        LazyThreadSafetyMode.NONE,
        HomeActivityViewModelLazy(this, HomeActivityViewModelProvider(this))
    )
    /**
     * Resolved through Koin on the first read of purchaseManager. SYNCHRONIZED ensures a single
     * resolution across threads.
     */
    private val appRepositoryLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLazy(this))
    val purchaseManager: app.purchase.BillingManager get() = appRepositoryLazy.value as app.purchase.BillingManager
    /**
     * These three stay null until setupViews runs. Every reader null-checks them or runs only
     * after the map is built.
     */
    var mapView: DotMapView? = null
    var tooltipContainer: FrameLayout? = null
    var tooltipBinding: LayoutTooltipBinding? = null
    /**
     * Set in onStop and cleared in onStart, so onStart can tell a restart (RefreshStateTask) from
     * a first start (StartTask).
     */
    var wasStopped = false
    private var screenWidth = 0
    /**
     * Despite its name, this is used as the map layer's width in setupViews, with screenWidth as
     * the height.
     */
    private var tooltipWidth = 0
    /**
     * Records which dot set showDotTooltip last chose: true for city dots, false for country dots.
     */
    var zoomedIn = false

    companion object {
        @JvmStatic
        fun removeTooltipView(tooltip: LayoutTooltipBinding, layout: FrameLayout)
        {
            // Detaches only when the tooltip is attached, and assumes the given layout is its
            // parent.
            if (tooltip.getRoot().getParent() != null) {
                layout.removeView(tooltip.getRoot())
            }
        }
    }

    public override val viewModel: HomeViewModel
    get()
    {
        return viewModelLazy.value as HomeViewModel
    }

    fun refreshState()
    {
        val viewModel = getViewModel()
        viewModel.launch(false, RefreshStateTask(viewModel))
    }

    /**
     * Chooses the dot set from the current zoom, where 1.5 and above means city dots. For example,
     * zoom 1.5 shows cities and zoom 1.49 shows countries. The swap is handed to
     * LazyUtils.postAction with the map view rather than run inline. The map state is read when
     * the action runs, not now.
     */
    fun showDotTooltip() {
        val dotMapView = mapView
        if (dotMapView == null) return
        val zoom = (getBinding() as FragmentHomeBinding).frameMap.getController().getState().zoom
        // The tooltip is removed here and again inside the action, so it is gone both before and
        // when the dots are swapped.
        hideTooltip()
        // Plan dots are shown when zoomed in, country dots otherwise
        val action: () -> Unit = if (zoom >= 1.5f) {
            {
                zoomedIn = true
                hideTooltip()
                dotMapView.setPlanDots(getViewModel().observeMapState().value.cities)
            }
        } else {
            {
                zoomedIn = false
                hideTooltip()
                dotMapView.setCountryDots(getViewModel().observeMapState().value.countries)
            }
        }

        LazyUtils.postAction(dotMapView, action)
    }

    fun hideTooltip()
    {
        // A no-op before setupViews or while the tooltip is detached.
        val tooltip = tooltipBinding
        if (tooltip != null && tooltip.getRoot().getParent() != null)
        {
            val group = tooltipContainer
            if (group != null) group.removeView(tooltip.getRoot())
        }
    }

    public override fun getInsetsEnabled(): Boolean
    {
        return false
    }

    public override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // Sizes are computed only for an Activity context. Otherwise both widths stay 0.
        if (context is Activity) {
            screenWidth = ViewUtils.getScreenWidth(context)
            // The map keeps a 200:155.08 aspect ratio
            tooltipWidth = ((screenWidth / 155.08f) * 200.0f).toInt()
        }
        // The shared screenOpened flag makes onScreenOpened fire once per session. onStop clears
        // the flag when it reports the close.
        if (!ConnectionChecker.screenOpened.get()) {
            ScreenTracker.onScreenOpened(TrackedScreen.HOME)
            ConnectionChecker.screenOpened.set(true)
        }
    }

    /**
     * Animates the map so the dot lands on the root view's pivot. It never zooms out below 1. A
     * null zoom keeps the current zoom when it is already at least 1.
     */
    fun zoomToDot(dot: Dot, zoom: Float?): Unit
    {
        val binding = getBinding() as FragmentHomeBinding
        if (dot == Dot.SharedDot) return
        val frameMap = binding.frameMap
        val pivotX = binding.getRoot().getPivotX()
        val pivotY = binding.getRoot().getPivotY()
        val current = frameMap.getController().getState()
        // Works on a copy, so the controller's live state is changed only by animateStateTo.
        val state = State()
        state.set(current)
        var targetZoom = zoom
        if (state.zoom < 1.0f) targetZoom = 1.0f
        if (targetZoom != null) state.zoomTo(targetZoom, pivotX - dot.x * state.zoom, pivotY - dot.y * state.zoom)
        // The translation is recomputed with the possibly new zoom. Example: pivot 540, dot.x 300
        // and zoom 1 give an x translation of 240.
        state.translateTo(pivotX - dot.x * state.zoom, pivotY - dot.y * state.zoom)
        frameMap.getController().animateStateTo(state)
    }

    public override fun onTabUnselected(tab: TabLayout.Tab?)
    {
    }

    /**
     * Showing the screen again launches ScreenShownTask. The dots are refreshed only when the map
     * has already drawn.
     */
    public override fun onHiddenChanged(hidden: Boolean)
    {
        var shouldShow = 0
        if (!hidden) {
            val viewModel = getViewModel()
            viewModel.launch(false, ScreenShownTask(viewModel))
        }
        val dotMapView = mapView
        if (dotMapView != null && dotMapView.drawn) shouldShow = 1
        if (shouldShow != 0 && !hidden)
        {
            showDotTooltip()
        }
    }

    public override fun onPause()
    {
        // The resumed flag is cleared before the base class pauses and set only after it has
        // resumed.
        ConnectionChecker.screenResumed.set(false)
        super.onPause()
    }

    public override fun onResume()
    {
        super.onResume()
        ConnectionChecker.screenResumed.set(true)
    }

    /**
     * Re-applies every localised text from the current view-model values after localizeViews has
     * rewritten the views.
     */
    public override fun onRetry()
    {
        localizeViews(view as? ViewGroup)
        val state = getViewModel().vpnStateUi.value
        val ipInfo = getViewModel().connectionInfo.value
        (getBinding() as FragmentHomeBinding).textLabelIpAddress.setText(
            if (ipInfo.second as Boolean) R.string.label_vpn_ip else R.string.label_your_ip
        )
        (getBinding() as FragmentHomeBinding).textIpAddress.setText(getString(R.string.format_ip, ipInfo.first))
        if (state == HomeViewModel.VpnStateUi.Disconnected)
        {
            val binding = getBinding() as FragmentHomeBinding
            binding.textTitle.setText(R.string.title_vpn_disconnected)
            binding.textProtected.setText(R.string.text_unprotected)
            binding.textStatus.setText(R.string.text_connect_to_vpn)
            binding.buttonConnect.setText(R.string.text_button_quick_connect)
        }
        else if (state == HomeViewModel.VpnStateUi.Connecting)
        {
            val binding = getBinding() as FragmentHomeBinding
            binding.textTitle.setText(R.string.title_vpn_connecting)
            binding.textProtected.setText(R.string.text_unprotected)
            // The generic status is replaced by the server's location only when a current server
            // exists.
            binding.textStatus.setText(R.string.text_connect_to_vpn)
            val currentServer = getViewModel().getCurrentServer()
            if (currentServer != null)
            {
                binding.textStatus.setText(getString(R.string.text_formatted_location, currentServer.name))
                binding.textCountry.setText(currentServer.countryName)
            }
        }
        else if (state == HomeViewModel.VpnStateUi.Connected)
        {
            val binding = getBinding() as FragmentHomeBinding
            binding.textTitle.setText(R.string.title_vpn_connected)

            binding.textProtected.setText(R.string.text_protected)
            binding.buttonConnect.setText(R.string.label_button_stop)
            // When connected without a current server, the status and country texts keep whatever
            // they showed before.
            val currentServer = getViewModel().getCurrentServer()
            if (currentServer != null)
            {
                binding.textStatus.setText(getString(R.string.text_formatted_location, currentServer.name))
                binding.textCountry.setText(currentServer.countryName)
            }
        }
        else if (state == HomeViewModel.VpnStateUi.Idle) {
        }
        // Tabs 0, 1 and 2 are relabelled only if they exist, because getTabAt returns null past
        // the last tab.
        val locationsTab = (getBinding() as FragmentHomeBinding).tabLayoutServers.getTabAt(0)
        if (locationsTab != null) locationsTab.setText(getString(R.string.tab_locations))
        val staticIpTab = (getBinding() as FragmentHomeBinding).tabLayoutServers.getTabAt(1)
        if (staticIpTab != null) staticIpTab.setText(getString(R.string.tab_static_ip))
        val multihopTab = (getBinding() as FragmentHomeBinding).tabLayoutServers.getTabAt(2)
        if (multihopTab != null) multihopTab.setText(getString(R.string.tab_multihop))
    }

    public override fun onTabSelected(tab: TabLayout.Tab?)
    {
        // Opens the server list with the chosen tab's position, which is null when tab is null.
        BaseFragment.navigate(this, R.id.home_to_boardList, bundleOf("SELECT_TAB" to tab?.position))
    }

    public override fun onTabReselected(tab: TabLayout.Tab?)
    {
        getViewModel()
        val position: Int? = tab?.position
        // Looks up the tab entry for the position; the result is not used
        for (value in EnumUnboxing.values(3)) {
            if (position != null && EnumUnboxing.ordinal(value) == position) break
        }
        // Reselecting a tab navigates the same way as selecting it.
        BaseFragment.navigate(this, R.id.home_to_boardList, bundleOf("SELECT_TAB" to tab?.position))
    }

    public override fun onSafeClick(view: View)
    {
        val viewId: Int? = view?.getId()
        var destination: Int
        var defaultsMask: Int
        // Settings, user, register and sign-in ids map to navigation targets. Connect only
        // requests the VPN permission, and any other id does nothing.
        if (viewId == null || viewId != R.id.imageSetting)
        {
            if (viewId == null || viewId != R.id.buttonUser)
            {
                if (viewId != null && viewId == R.id.buttonConnect){
                    requestVpnPermission()
                    return
                }
                if (viewId == null || viewId != R.id.buttonCreateNewAccount)
                {
                    if (viewId == null || viewId != R.id.buttonSignIn) return
                    destination = R.id.go_to_login
                    defaultsMask = 62
                }
                else
                {
                    destination = R.id.go_to_register
                    defaultsMask = 62
                }
            }
            else
            {
                destination = R.id.home_to_account
                defaultsMask = 62
            }
        }
        else
        {
            destination = R.id.home_to_settings
            defaultsMask = 30
        }
        BaseFragment.navigate(this, destination)
    }

    public override fun bindViews(binding: FragmentHomeBinding)
    {
        val homeBinding = binding as FragmentHomeBinding
        val views = arrayOf<View>(
            homeBinding.imageSetting,
            homeBinding.buttonUser,
            homeBinding.buttonConnect,
            homeBinding.buttonSignIn,
            homeBinding.buttonCreateNewAccount
        )
        // The five views registered here are exactly those onSafeClick routes by id. The fragment
        // also listens for tab selection.
        LazyUtils.setSafeClickListeners(this, views)
        homeBinding.tabLayoutServers.addOnTabSelectedListener(this)
    }

    public override fun onStart()
    {
        super.onStart()
        if (wasStopped)
        {
            getViewModel().launch(false, RefreshStateTask(getViewModel()))
        }
        else
        {
            val viewModel = getViewModel()
            viewModel.launch(false, StartTask(viewModel))
        }
        // Reset after the choice, so only a start that follows onStop counts as a restart.
        wasStopped = false
    }

    // The connect button (after the VPN permission): connects to the selected location, or disconnects.
    override fun toggleVpn() {
        super.toggleVpn()
        // Runs after the base class's toggle. The coroutine, given the view model, decides between
        // connect and disconnect.
        getViewModel().launch(false) { ConnectOrDisconnectCoroutine(getViewModel()) }
    }

    /**
     * A started VPN leads straight into the same toggle path as the button.
     */
    override fun onVpnStarted() = toggleVpn()

    fun retryConnection() {
        getViewModel().launch(false) { ReconnectVpnCoroutine(getViewModel()) }
    }

    fun setStatusBarGradient(enabled: Boolean)
    {
        // true sets the gradient drawable behind the status bar. false replaces it with the plain
        // primary colour.
        if (enabled)
        {
            (getBinding() as FragmentHomeBinding).viewStatusGradient.setBackgroundResource(R.drawable.gradient_status_bar)
        }
        else
        {
            (getBinding() as FragmentHomeBinding).viewStatusGradient.setBackgroundColor(
                ContextCompat.getColor((getBinding() as FragmentHomeBinding).viewStatusGradient.getContext(), R.color.colorPrimary
                )
            )
        }
    }

    public override val layoutRes: Int
        get() = R.layout.fragment_home

    public override fun setupViews()
    {
        val settings = (getBinding() as FragmentHomeBinding).frameMap.getController().getSettings()
        // The zoom range of 1.0 to 2.2 contains showDotTooltip's 1.5 threshold, so both dot sets
        // can be reached.
        settings.setMinZoom(1.0f)
        settings.setMaxZoom(2.2f)
        topInsetView = (getBinding() as FragmentHomeBinding).layoutHome
        // The map layer stacks the map image under the DotMapView in one FrameLayout, sized
        // tooltipWidth by screenWidth inside the zoomable frameMap.
        val layout = FrameLayout((getBinding() as FragmentHomeBinding).frameMap.getContext())
        val mapImage = ImageView(layout.getContext()).apply {
            load(R.drawable.ic_map)
        }
        layout.addView(mapImage)
        layout.setBackgroundColor(ContextCompat.getColor(layout.getContext(), R.color.color_background_map))
        val dotMapView = DotMapView(layout.getContext())
        layout.addView(dotMapView)
        (getBinding() as FragmentHomeBinding).frameMap.addView(layout, tooltipWidth, screenWidth)
        // The layout is passed only for layout parameters. The tooltip stays detached until a dot
        // is selected.
        val inflate = LayoutTooltipBinding.inflate(
            LayoutInflater.from(layout.getContext()),
            layout,
            false
        )
        inflate.root.setElevation(ViewUtils.getDimension(R.dimen.dp_4, this))
        (getBinding() as FragmentHomeBinding).frameMap.setOnZoomListener(MapZoomListener(layout, inflate, this, dotMapView))
        dotMapView.setOnDotClickListener(DotClickListener(layout, inflate, this, dotMapView))
        // Stored after the listeners are wired. From here on, hideTooltip and showDotTooltip stop
        // being no-ops.
        mapView = dotMapView; tooltipContainer = layout; tooltipBinding = inflate
        (getActivity() as? MainActivity)?.requestNotificationPermission()
    }

    public override fun onViewModelBound(viewModel: HomeViewModel)
    {
        val homeViewModel = viewModel as HomeViewModel
        // The observer task is handed to LifecycleScopeHelper with Lifecycle.State.CREATED.
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.CREATED, HomeObserverTask(homeViewModel, this))
    }

    public override fun applyWindowInsets(view: View, insets: Insets)
    {
        super.applyWindowInsets(view, insets)
        val height = insets.top
        // The gradient view matches the parent width (-1) and is as tall as the top inset.
        val params = FrameLayout.LayoutParams(-1, height)
        (getBinding() as FragmentHomeBinding).viewStatusGradient.setLayoutParams(params)
    }

    public override fun onStop()
    {
        // The screen is reported closed unless the shared view model asked to keep the session.
        if (ConnectionChecker.screenOpened.get() && !(sharedViewModelLazy.value as SharedViewModel).keepScreenSession)
        {
            ScreenTracker.onScreenClosed(TrackedScreen.HOME)
            ConnectionChecker.screenOpened.set(false)
        }
        (sharedViewModelLazy.value as SharedViewModel).keepScreenSession = false
        wasStopped = true
        super.onStop()
    }
}
