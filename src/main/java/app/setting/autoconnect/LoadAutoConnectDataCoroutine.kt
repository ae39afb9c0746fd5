package app.setting.autoconnect

import android.view.View
import com.zalmenex.client.android.ui.setting.autoconnect.SettingsAutoConnectFragment
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadAutoConnectData(fragment: SettingsAutoConnectFragment, viewModel: AutoConnectViewModel) {
    launch {
        fragment.viewModel.connectionManager.state.collect { state ->
            fragment.binding.header.textVpnConnected.visibility =
                if (state == ConnectionState.CONNECTED) View.VISIBLE else View.GONE
        }
    }
    launch {
        viewModel.locations.asStateFlow().collect { list ->
            fragment.boardListViewModel.updateList(list)
        }
    }
}
