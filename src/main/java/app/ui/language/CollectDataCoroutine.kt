/*
 * Shows or hides the fragment's VPN-connected header label as the connection state changes. When
 * invoked with a scope, it launches one child coroutine that collects the view model's
 * connection-state flow for as long as that scope lives.
 */
package app.ui.language

import android.view.View
import app.ui.binding.LanguageBaseBinding
import app.ui.binding.*
import com.zalmenex.client.android.ui.language.LanguageFragment
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CollectDataCoroutine(
    private val fragment: LanguageFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val languageState: Flow<ConnectionState> =
            fragment.viewModel.vpnBehaviorManager.connectionState

        scope.launch {
            languageState.collect(
                object : FlowCollector<ConnectionState> {

                    // Each emission re-reads fragment.binding, so the binding must still be valid
                    // while the scope is active. Only CONNECTED makes the label visible, and every
                    // other state hides it.
                    override suspend fun emit(value: ConnectionState) {
                        val baseBinding =
                            fragment.binding

                        baseBinding.header.textVpnConnected.visibility =
                            if (value == ConnectionState.CONNECTED) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                    }
                }
            )
        }
    }
}
