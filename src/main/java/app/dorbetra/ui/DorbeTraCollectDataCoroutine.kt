package app.dorbetra.ui

import android.view.View
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.dorbetra.DorbeTraFragment
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.collectData(fragment: DorbeTraFragment) {
    // Handle state updates
    launch {
        fragment.premiumViewModel.state.collect { state ->
            fragment.binding.layoutTitle.textVpnConnected.visibility =
                if (state == ConnectionState.CONNECTED) View.VISIBLE else View.INVISIBLE
        }
    }

    // Handle UI state
    launch {
        fragment.accountViewModel.uiState.collect { planInfo ->
            if (fragment.premiumViewModel.userSession.value?.autoRenew != true) {
                fragment.binding.titleText.text =
                    fragment.getString(R.string.label_grab_off, planInfo.savePercent)
            }
        }
    }
}
