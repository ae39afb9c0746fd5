package main

import app.data.repository.AuthRepository
import app.data.repository.GetFaqsCall
import app.model.ApiResult
import app.model.HelpItem
import app.ui.RefreshTokenViewModel
import app.vpn.behavior.VpnBehaviorManager
import db.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.CoroutineScope

/** The FAQ screen's view model: the VPN state and the list of questions. */
class AskedViewModel(
    val vpnBehaviorManager: VpnBehaviorManager,
    val repository: AuthRepository,
) : RefreshTokenViewModel() {
    val connectionState: StateFlow<ConnectionState> get() = vpnBehaviorManager.connectionState
    val listFlow = MutableStateFlow<List<HelpItem>>(emptyList())

    init {
        val loadFaqs: suspend CoroutineScope.() -> Unit = {
            when (val result = repository.runOnDispatcher { GetFaqsCall(repository).invoke() }) {
                is ApiResult.Success -> listFlow.value = result.data
                else -> handleResult(result)
            }
        }
        requestRefresh(true, loadFaqs as Function2<*, *, *>)
    }
}
