package tool

import android.widget.CompoundButton
import app.settings.VpnAutoConnectMode
import app.settings.set
import app.settings.setAutoConnectMode
import com.zalmenex.client.android.ui.setting.tool.SettingsToolsFragment
import com.zalmenex.client.vpn.manager.InternetService

/** The tools screen's CyberSec switch: keeps the choice, then updates the switches' rows. */
class VpnSwitchListener(private val fragment: SettingsToolsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.preferences.set("KEY_SETTING_CYBER_SEC", isChecked)
        fragment.updateSwitches()
    }
}

/** The tools screen's auto-connect switch: on is auto-connect always, off is no auto-connect; scheduled accordingly. */
class AutoConnectSwitchListener(private val fragment: SettingsToolsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val mode = (if (isChecked) VpnAutoConnectMode.ALWAYS else VpnAutoConnectMode.OFF).ordinal + 1
        fragment.viewModel.preferences.setAutoConnectMode(mode)
        if (isChecked) {
            InternetService.scheduleAutoConnect(button.context, mode)
        } else {
            InternetService.cancelAutoConnect(button.context)
        }
        fragment.updateSwitches()
    }
}
