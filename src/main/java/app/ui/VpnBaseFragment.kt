/*
 * A fragment base that adds the VPN start flow. requestVpnPermission asks VpnService.prepare for a
 * consent intent. A null intent means consent is already held, so toggleVpn runs at once;
 * otherwise the system consent screen opens through a launcher, and RESULT_OK calls onVpnStarted.
 * toggleVpn clears the skip-auto-connect preference and schedules auto connect when needed.
 * showSnackbar shows a themed snackbar with a dismiss action.
 */
package app.ui

import android.app.Activity
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import app.settings.AppPreference
import app.settings.getAutoConnectMode
import app.settings.setSkipAutoConnect
import app.ui.effects.IgnoreViewClick
import util.LazyUtils
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import com.zalmenex.client.vpn.manager.InternetService
import org.koin.android.ext.android.inject

abstract class VpnBaseFragment<B : ViewDataBinding, V : RefreshTokenViewModel> :
    BaseFragment<B, V>() {
    private val vpnState: AppPreference by inject()

    /**
     * registerForActivityResult must be called before the fragment is created, which is why it is
     * a property initializer.
     */
    private val vpnPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> if (result.resultCode == Activity.RESULT_OK) onVpnStarted() }

    open fun onVpnStarted() {}

    open fun showSnackbar(message: String?) {
        val root = binding.root
        // message!! throws NullPointerException on null; duration 0 is Snackbar.LENGTH_LONG.
        val with = Snackbar.make(root, message!!, 0)
        with.view
        with.setTextColor(LazyUtils.getColor(root, R.color.text_color))
        with.setActionTextColor(
            LazyUtils.getColor(
                root,
                R.color.color_action_snack_bar
            )
        )
        with.setBackgroundTint(LazyUtils.getColor(root, R.color.background_snackbar))
        LazyUtils.setAction(with, R.string.action_dismiss, IgnoreViewClick.INSTANCE)
        with.show()
    }

    open fun toggleVpn() {
        vpnState.setSkipAutoConnect(false)
        val requireActivity = activity
        val autoConnectMode: Int = this.vpnState.getAutoConnectMode()
        // Scheduling is skipped when the mode is 1, when there is no activity, or when auto
        // connect is already scheduled.
        if (autoConnectMode != 1 && requireActivity != null) {
            if (!InternetService.AutoConnectScheduler.isAutoConnectScheduled(requireActivity)) {
                InternetService.AutoConnectScheduler.scheduleAutoConnect(
                    requireActivity,
                    autoConnectMode
                )
            }
        }
    }

    fun requestVpnPermission() {
        val intent = VpnService.prepare(requireContext())
        // prepare returns null when this app already holds VPN consent.
        if (intent == null) {
            toggleVpn()
        } else {
            this.vpnPermissionLauncher.launch(intent)
        }
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
