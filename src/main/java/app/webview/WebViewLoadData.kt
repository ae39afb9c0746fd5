/*
 * Shows the fragment's action button only while its view model's connection state is CONNECTED,
 * collecting that state in a coroutine launched in the receiver scope.
 */
package app.webview

import app.ui.binding.ConnectingBinding
import com.zalmenex.client.android.ui.webview.WebViewFragment
import db.ConnectionState
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

fun CoroutineScope.WebViewLoadData(fragment: WebViewFragment) {
    val connectionState = fragment.viewModelLazy.value.state
    launch {
        connectionState.collect(ConnectedCollector(fragment))
    }
}

private class ConnectedCollector(
    private val fragment: WebViewFragment,
) : FlowCollector<ConnectionState> {
    // The "connected" label is only shown while the VPN is connected.
    override suspend fun emit(value: ConnectionState) {
        // GONE, unlike INVISIBLE, also frees the button's space in the layout.
        fragment.binding.buttonAction.setVisibility(
            if (value === ConnectionState.CONNECTED) View.VISIBLE else View.GONE
        )
    }
}
