/*
 * Drives the auto-connect settings screen: a radio group holds the auto-connect mode and a
 * settings row shows the auto-connect server, with a searchable, blurred-overlay server picker
 * behind that row. Attaching the shared DashboardViewModel starts data loading and a silent
 * locations refresh. setupViews then copies the stored mode and server into the views and wires
 * the list filter. Clicks arrive through onSafeClick, which opens or closes the picker, navigates,
 * or resets the server to fastest. saveAutoConnectMode writes the checked mode back and then
 * schedules or cancels auto-connect through InternetService.
 */
package com.zalmenex.client.android.ui.setting.autoconnect

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import adapter.BoardListAdapter
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.requestRefresh
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.manager.InternetService
import app.setting.autoconnect.DashboardViewModel
import app.setting.autoconnect.GetLocationsCoroutine
import app.setting.autoconnect.LoadAutoConnectDataCoroutine
import dashboard.SetAutoConnectModeCoroutine
import app.ui.binding.SettingsBindingBase
import extensions.hide
import extensions.hideAll
import extensions.setClickListeners as setOnClickListeners
import extensions.show
import extensions.showAll
import extensions.applyBlur as showOverlay
import kotlinx.coroutines.launch
import mode.AutoConnectModeMapper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.settings.getAutoConnectMode
import app.settings.getAutoConnectServer
import app.settings.setAutoConnectServer
import app.ui.effects.LifecycleScopeHelper.launchOnLifecycle
import app.ui.binding.*
import app.ui.language.SettingsRadioListener
import utils.loadIcon

class SettingsAutoConnectFragment : BaseFragment<SettingsBindingBase, DashboardViewModel>() {

    /**
     * Koin's sharedViewModel resolves lazily from the activity scope, so this screen shares one
     * DashboardViewModel with other fragments of the same activity.
     */
    private val viewModelHolder = sharedViewModel<DashboardViewModel>()

    /**
     * The launcher is registered in a field initializer because the Activity Result API requires
     * registration before the fragment is started; only an OK result clears the auto-connect
     * server back to fastest.
     */
    val vpnPermissionLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.connectionStatus.setAutoConnectServer(null)
        }
    }

    /**
     * The adapter is created on first access, so the RecyclerView, the search filter and
     * boardListViewModel all get this one instance.
     */
    private val boardAdapter = lazy {
        BoardListAdapter(AutoConnectSearchFocusHandler(this))
    }

    override val layoutRes = R.layout.fragment_setting_auto_connect
    val boardListViewModel get() = boardAdapter.value

    override val viewModel: DashboardViewModel
        get() = viewModelHolder.value

    /**
     * The loading coroutine is tied to the STARTED state, and the locations refresh runs with
     * showLoading set to false, so no loading indicator is shown for it.
     */
    override fun onViewModelAttached(viewModel: DashboardViewModel) {
        val dashboardViewModel = viewModel
        launchOnLifecycle(
            this@SettingsAutoConnectFragment,
            Lifecycle.State.STARTED,
            LoadAutoConnectDataCoroutine(this@SettingsAutoConnectFragment, dashboardViewModel, null)
        )
        dashboardViewModel.requestRefresh(showLoading = false, GetLocationsCoroutine(dashboardViewModel, null))
    }

    /**
     * The radio group and server row are filled from stored settings before the adapter is
     * attached and the search watcher is installed.
     */
    override fun setupViews() = with(binding as SettingsBindingBase) {
        fun onSearchFilter() {
            with(editSearch) {
                addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    // The filter uses trimmed text, but the icons follow the untrimmed text:
                    // typing "  " filters on an empty query yet shows the clear icon and hides
                    // imageFour.
                    override fun afterTextChanged(editable: Editable?) {
                        boardAdapter.value.filter.filter(editable?.trim())
                        if (editable.isNullOrEmpty()) {
                            imageClearText.setVisibility(View.GONE)
                            imageFour.setVisibility(View.VISIBLE)
                        } else {
                            imageClearText.setVisibility(View.VISIBLE)
                            imageFour.setVisibility(View.GONE)
                        }
                    }
                },
                )
            }
        }
        syncRadioGroup()
        updateAutoConnectServer()
        recyclerView.adapter = boardAdapter.value
        onSearchFilter()
    }

    /**
     * Any index other than 1, 2 or 3, including 0, checks radioOff; for example, index 2 checks
     * radioOnWifi.
     */
    fun syncRadioGroup() {
        with((binding as SettingsBindingBase).radioGroup) {
            val index = AutoConnectModeMapper.modeToIndex(viewModel.connectionStatus.getAutoConnectMode())
            check(
                when (index) {
                    1 -> R.id.radioAlways
                    2 -> R.id.radioOnWifi
                    3 -> R.id.radioOnMobileNetwork
                    else -> R.id.radioOff
                },
            )
        }
    }

    /**
     * A null stored server means "fastest": the row then shows the fastest-server title, the
     * recommend summary and the flash icon, otherwise the server's name, its country and its flag.
     */
    fun updateAutoConnectServer() {
        with(binding as SettingsBindingBase) {
            val targetAutoConnectServer = viewModel.connectionStatus.getAutoConnectServer()
            if (targetAutoConnectServer == null) {
                settingFastestServer.apply {
                    setTitle(getString(R.string.text_fastest_server))
                    setSummary(getString(R.string.text_recommend))
                    setSettingIcon(AppCompatResources.getDrawable(context, R.drawable.ic_flash))
                }
            } else {
                settingFastestServer.apply {
                    setTitle(targetAutoConnectServer.name)
                    setSummary(getString(R.string.title_city_of, targetAutoConnectServer.countryName))
                    // The flag icon is loaded inside a lifecycleScope coroutine, so the title and
                    // summary are set before the icon arrives.
                    lifecycleScope.launch {
                        setSettingIcon(loadIcon(context, targetAutoConnectServer.flag, true))
                    }
                }
            }

            // Refreshing the row also closes an open picker, so choosing a server both updates the
            // row and dismisses the overlay.
            if (layoutChooseServer.isVisible) {
                hideServerPicker()
            }
        }
    }

    /**
     * The fragment is the click listener for all seven views, and their clicks are routed to
     * onSafeClick by view id.
     */
    override fun onBindingReady(binding: SettingsBindingBase) = with(binding as SettingsBindingBase) {
        val clickListeners = listOf<View>(
            header.imageBack,
            settingFastestServer,
            imageCloseBottomSheet,
            imageClearText,
            buttonFastestServer,
            imageBlur,
            header.textVpnConnected,
        )
        setOnClickListeners(this@SettingsAutoConnectFragment, *clickListeners.toTypedArray<View>())

        radioGroup.setOnCheckedChangeListener(SettingsRadioListener(this@SettingsAutoConnectFragment, 1))
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.imageBack -> popBackStack()
            R.id.imageCloseBottomSheet, R.id.imageBlur -> hideServerPicker()
            R.id.textVpnConnected -> {
                // Pops back to the home destination but keeps home itself, because inclusive is
                // false.
                popBackStack(R.id.home, false)
            }
            // Clearing the text triggers afterTextChanged, which resets the list filter and swaps
            // the icons back.
            R.id.imageClearText -> (binding as SettingsBindingBase).editSearch.setText("")
            R.id.buttonFastestServer -> {
                val dashboardViewModel = viewModel
                // The auto-connect server is set to null, meaning "fastest", before the running
                // tunnel is checked.
                dashboardViewModel.connectionStatus.setAutoConnectServer(null)
                // A tunnel switch is considered only while connected and while the mode is not 1;
                // a mode of 1 skips straight to refreshing the row.
                if (dashboardViewModel.vpnController.isConnected() && dashboardViewModel.connectionStatus.getAutoConnectMode() != 1) {
                    val serverStore = dashboardViewModel.serverStore
                    val currentServer = serverStore.currentServer()
                    val selectedServer = serverStore.selectedServer()
                    // Move the running tunnel to the selected server when it differs from the current one
                    if (selectedServer?.countryId != currentServer?.countryId) {
                        serverStore.selectServer(selectedServer)
                        dashboardViewModel.vpnController.tunnel().restart()
                    }
                }
                updateAutoConnectServer()
                hideServerPicker()
            }
            R.id.settingFastestServer -> {
                with((binding as SettingsBindingBase)) {
                    // The blur overlay is drawn over frameLayout first, and then the blur, the
                    // close icon and the picker are shown; hideServerPicker hides the same three
                    // views.
                    imageBlur.showOverlay(frameLayout, true)
                    listOf(imageBlur, imageCloseBottomSheet).showAll()
                    layoutChooseServer.show()
                }
            }
        }
    }

    fun hideServerPicker() = with((binding as SettingsBindingBase)) {
        listOf(imageBlur, imageCloseBottomSheet).hideAll()
        layoutChooseServer.hide()
    }

    fun saveAutoConnectMode() {
        val checkedRadioButtonId = (binding as SettingsBindingBase).radioGroup.checkedRadioButtonId
        // Auto-connect modes: 1 off, 2 always, 3 on Wi-Fi, 4 on mobile network
        val modeIndex = when (checkedRadioButtonId) {
            R.id.radioAlways -> {
                2
            }
            R.id.radioOff -> {
                1
            }
            R.id.radioOnMobileNetwork -> {
                4
            }
            R.id.radioOnWifi -> {
                3
            }
            else -> 1
        }
        // The save request is sent before the context check, so it is made even when the fragment
        // is detached.
        viewModel.requestRefresh(showLoading = false, SetAutoConnectModeCoroutine(viewModel, modeIndex, null))
        val context = context ?: return
        // Without an attached context or a current connectionLiveData value, the method returns
        // without scheduling or cancelling auto-connect.
        viewModel.connectionLiveData.value ?: return
        // An index of 0 cancels auto-connect; any other index schedules it, passing the mode read
        // back from connectionStatus rather than modeIndex.
        when (AutoConnectModeMapper.modeToIndex(modeIndex)) {
            0 -> {
                InternetService.cancelAutoConnect(context)
            }
            else -> {
                InternetService.scheduleAutoConnect(context, viewModel.connectionStatus.getAutoConnectMode())
            }
        }
    }
}
