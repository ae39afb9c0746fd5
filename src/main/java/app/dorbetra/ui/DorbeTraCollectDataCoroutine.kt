/*
 * Binds two view-model streams to the DorbeTra screen's header. collectData starts both collectors
 * as children of the receiver scope and returns at once; they run until that scope is cancelled.
 */
package app.dorbetra.ui

import android.view.View
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.dorbetra.DorbeTraFragment
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.binding.SettingsBaseBinding2
import com.zalmenex.client.android.ui.account.layoutTitle
import app.ui.binding.textVpnConnected
import com.zalmenex.client.android.ui.account.titleText

internal suspend fun CoroutineScope.collectData(fragment: DorbeTraFragment) {
    // Handle state updates
    launch {
        // INVISIBLE keeps the label's layout space, so the header does not shift when the state
        // changes.
        fragment.premiumViewModel.state.collect { state ->
            (fragment.binding as SettingsBaseBinding2).layoutTitle.textVpnConnected.visibility =
                if (state == ConnectionState.CONNECTED) View.VISIBLE else View.INVISIBLE
        }
    }

    // Handle UI state
    launch {
        // The title is rewritten only when autoRenew is not true, which includes a null session.
        fragment.accountViewModel.getUiState().collect { planInfo ->
            if (fragment.premiumViewModel.userSession.value?.autoRenew != true) {
                (fragment.binding as SettingsBaseBinding2).titleText.text =
                    fragment.getString(R.string.label_grab_off, planInfo.savePercent)
            }
        }
    }
}
