/*
 * Shows or hides the settings header's connected label by collecting the fragment view model's
 * languageState flow of ConnectionState values. Collection runs in a coroutine launched in the
 * caller's scope.
 */
package app.setting.theme

import android.view.View
import app.vpn.state.ConnectionState
import com.zalmenex.client.android.ui.setting.theme.SettingThemeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ThemeDataCollector(private val fragment: SettingThemeFragment) {
    fun collectData(scope: CoroutineScope) {
        val connectionFlow = fragment.viewModel.value.languageState
        // The launched job runs until the flow completes or the scope is cancelled.
        scope.launch {
            connectionFlow.collect(ConnectedStateEmitter(fragment))
        }
    }

    private class ConnectedStateEmitter(private val fragment: SettingThemeFragment) :
        FlowCollector<ConnectionState> {
        override suspend fun emit(value: ConnectionState) {
            // Only CONNECTED shows the label, and every other state hides it with GONE so it takes
            // no layout space.
            fragment.binding.header.textVpnConnected.visibility =
                if (value == ConnectionState.CONNECTED) View.VISIBLE else View.GONE
        }
    }
}
