/*
 * Shows a bottom sheet with the cities of a country passed in as the EXTRA_COUNTRY argument.
 * setupViews stores that country, and onViewModelReady loads its cities only if it is already set,
 * while the cities flow fills the adapter. A city tap goes through a disabled check and a 300 ms
 * debounce. When EXTRA_AUTO_CONNECT is true, the tap saves the city as the auto-connect server and
 * returns to settings. Otherwise the tap checks the network state and the auto-connect mode, saves
 * the selection and asks for VPN permission with VpnService.prepare. connectVpn runs either at
 * once, or from onActivityResult once permission is granted.
 */
package com.zalmenex.client.android.ui.countrydetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Lifecycle
import app.ui.BaseBottomSheetDialogFragment
import app.ui.RefreshTokenViewModel
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.boardlist.HostBoardListFragment
import com.zalmenex.client.android.ui.home.HomeFragment
import com.zalmenex.client.android.ui.setting.autoconnect.SettingsAutoConnectFragment
import com.zalmenex.client.vpn.manager.InternetService
import country.CountryDetailAdapter
import app.countrydetail.CountryDetailViewModel
import app.ui.effects.launchOnLifecycle
import app.ui.binding.CountryCityBaseBinding
import extensions.setClickListeners as clickListenersOf
import extensions.load
import app.extensions.displayError as showErrorMessage
import extensions.showSnackBar
import app.model.CountryItem
import network.getNetworkState
import org.koin.android.ext.android.inject
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.AppPreference
import app.settings.getAutoConnectMode
import app.settings.saveIsManuallyDisconnected

class CountryDetailFragment : BaseBottomSheetDialogFragment<CountryCityBaseBinding, CountryDetailViewModel>() {

    override val layoutRes: Int = R.layout.fragment_country_detail
    override val viewModel: CountryDetailViewModel by viewModel()

    private var selectedCountry: CountryItem? = null
    val adapter = CountryDetailAdapter {
        // ignore taps while clicks are disabled or within 300 ms of the previous one
        if (!clickEnabled) {
            return@CountryDetailAdapter
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Example: with lastClickTime 1000, a tap at 1250 is dropped because 250 < 300, while a
        // tap at 1300 is accepted.
        if (currentTimeMillis - lastClickTime < 300L) {
            return@CountryDetailAdapter
        }
        // The timestamp is updated only for accepted taps, so dropped taps do not extend the
        // window.
        lastClickTime = currentTimeMillis
        // In this branch no VPN connection is started. Any SettingsAutoConnectFragment in the
        // parent manager is told to refresh before the sheet pops to settingsAutoConnect.
        if (arguments?.getBoolean("EXTRA_AUTO_CONNECT") == true) {
            viewModel.saveAutoConnectServer(it)
            parentFragmentManager.fragments.forEach { fragment ->
                if (fragment is SettingsAutoConnectFragment) {
                    fragment.updateAutoConnectServer()
                }
            }
            back(R.id.settingsAutoConnect, false)
            return@CountryDetailAdapter
        }
        // If no ConnectivityManager could be obtained, the tap is dropped without feedback.
        val manager = connectivityManager ?: return@CountryDetailAdapter
        when (manager.getNetworkState()) {
            // no network available
            3 -> {
                // The error is shown on the dialog's decor view so that it appears over the sheet.
                dialog?.window?.decorView?.showErrorMessage(RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_no_internet))
            }

            else -> {
                // When canAutoConnect returns true, the user is offered the system VPN settings
                // and the tap stops here, before the selection is saved.
                if (InternetService.canAutoConnect(manager, viewModel.preference.getAutoConnectMode())) {
                    dialog?.window?.decorView?.let { decorView ->
                        decorView.showSnackBar(
                            message = decorView.resources.getString(R.string.message_disable_auto_connect),
                            actionTitle = R.string.action_open_settings,
                            lastSnackBarAction = { startActivity(Intent(Settings.ACTION_VPN_SETTINGS)) }
                        )
                    }
                    return@CountryDetailAdapter
                }
                // The selection is saved before the permission check, so it is stored whether the
                // connection starts now or after the permission result.
                viewModel.saveSelectedCountry(it)
                // prepare returns null when this app already holds VPN permission, and in that
                // case the connection starts at once.
                val vpnIntent = VpnService.prepare(requireContext())
                if (vpnIntent == null) {
                    connectVpn()
                    return@CountryDetailAdapter
                }
                // The result comes back in onActivityResult under REQUEST_CODE_VPN.
                startActivityForResult(vpnIntent, REQUEST_CODE_VPN)
            }
        }
    }

    /**
     * Resolved on first use and then cached, including a null result if the activity was absent at
     * that time.
     */
    private val connectivityManager by lazy {
        activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * Injected through Koin. It holds the manual-disconnect flag and the auto-connect mode that
     * connectVpn reads.
     */
    @Suppress("DEPRECATION")
    private val vpnManager: AppPreference by inject()

    /**
     * The error reaches the user only when the parent is a HostBoardListFragment; otherwise it is
     * not shown here.
     */
    override fun onError(error: RefreshTokenViewModel.UiState) {
        parentFragment.let { hostBoardListFragment ->
            if (hostBoardListFragment is HostBoardListFragment) {
                hostBoardListFragment.showError(error)
            }
        }
    }

    /**
     * Cities are collected with STARTED as the lifecycle state and submitted to the adapter.
     * Loading is requested only when selectedCountry has been set.
     */
    override fun CountryDetailViewModel.onViewModelReady() {
        launchOnLifecycle(Lifecycle.State.STARTED) {
            cities.collect { adapter.submitList(it) }
        }
        selectedCountry?.let {
            cityListLoader(it)
        }
    }

    @Suppress("DEPRECATION")
    fun connectVpn() {
        // The manual-disconnect flag is cleared before connecting.
        vpnManager.saveIsManuallyDisconnected(false)
        val context = activity
        val saveAutoReconnect = vpnManager.getAutoConnectMode()
        // Scheduling is done for any auto-connect mode other than 1, and only when an activity is
        // attached.
        if (saveAutoReconnect != 1 && context != null) {
            // This check keeps auto-connect from being scheduled a second time.
            if (!InternetService.isAutoConnectScheduled(context)) {
                InternetService.scheduleAutoConnect(context, saveAutoReconnect)
            }
        }
        // Only HomeFragment instances held by the same parent fragment manager are refreshed.
        parentFragmentManager.fragments.filterIsInstance<HomeFragment>().forEach { fragment ->
            fragment.refreshState()
        }
        viewModel.vpnBehaviorManager.connect()
        // Pops to home and keeps home on the stack.
        back(R.id.home, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_VPN -> {
                if (resultCode == Activity.RESULT_OK) {
                    connectVpn()
                } else {
                    binding.coordinatorLayout.showSnackBar(
                        message = getString(R.string.text_title_vpn_permission_denied),
                        actionTitle = null,
                        lastSnackBarAction = null
                    )
                }
            }
        }
    }

    /**
     * Invoked from onBindingCreated. Taps on layoutCountry are handled in onViewClicked.
     */
    fun CountryCityBaseBinding.setClickListeners() {
        clickListenersOf(
            layoutCountry
        )
    }

    override fun onViewClicked(view: View?) {
        when (view?.id) {
            R.id.layoutCountry -> {
                back()
            }
        }
    }

    override fun setupViews() = with(binding) {
        arguments?.let {
            // The typed getParcelable is used on API 33 and above, and the untyped one below that.
            // When the argument is missing, a null name and flag reach the views.
            selectedCountry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("EXTRA_COUNTRY", CountryItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("EXTRA_COUNTRY")
            }
        }
        binding.recyclerCity.adapter = adapter
        textCountry.text = selectedCountry?.name
        imageCountry.load(selectedCountry?.flag)
    }

    override fun onBindingCreated(binding: CountryCityBaseBinding) = binding.setClickListeners()

    /**
     * Guards adapter taps. Because lastClickTime starts at 0, the first tap always passes the 300
     * ms check.
     */
    private var clickEnabled = true
    private var lastClickTime = 0L

    /** Leaves the sheet: back to [destination] when given, else to the screen below. */
    fun back(destination: Int? = null, inclusive: Boolean = false) {
        if (destination == null) findNavController().popBackStack() else findNavController().popBackStack(destination, inclusive)
    }

    companion object {
        private const val REQUEST_CODE_VPN = 98
    }
}
