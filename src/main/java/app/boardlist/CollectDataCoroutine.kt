/*
 * Starts three coroutines in the caller's scope, each collecting one view model flow into the
 * fragment: country lists go to the adapter, a true connection flag triggers a reconnect, and
 * connection state toggles clicking.
 */
package app.boardlist

import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.collectData(
    viewModel: BoardListViewModel,
    fragment: BoardListFragment
) {
    launch {
        viewModel.countries
            .collect {
                fragment.adapter.setItems(it)
            }
    }

    launch {
        viewModel.connectionFlag
            .collect {
                if (it) {
                    viewModel.connected.value = false
                    fragment.connectToServer()
                }
            }
    }

    launch {
        viewModel.connectingState
            .collect {
                // Clicks stay disabled only while a connection attempt is in progress.
                fragment.clickEnabled = it != ConnectionState.CONNECTING
            }
    }

}
