package app.download

import android.view.View
import app.data.repository.DisconnectSessionCoroutine
import app.data.repository.GetSessionsCoroutine
import app.model.ApiResult
import app.settings.setDeviceCount
import com.zalmenex.client.android.ui.account.layoutTitle
import app.ui.binding.textVpnConnected
import com.zalmenex.client.android.ui.devices.DevicesFragment
import app.ui.binding.ServerListBaseBinding
import db.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Loads the account's device sessions into the devices screen's view model (and the stored device count). */
class RefreshLambda(
    private val viewModel: DownloadViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        val result = repository.runOnDispatcher { GetSessionsCoroutine(repository).invoke() }
        if (result is ApiResult.Success) {
            viewModel.devices.value = result.data
            viewModel.settings.setDeviceCount(result.data.size)
        } else {
            viewModel.handleResult(result)
        }
    }
}

/** Signs the chosen device's session out (the user's own action), then loads the sessions again. */
class ConfirmDisconnectLambda(
    private val viewModel: DownloadViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val device = viewModel.selectedDevice ?: return
        val repository = viewModel.repository
        val result = repository.runOnDispatcher(DisconnectSessionCoroutine(repository, device.id, 1))
        if (result is ApiResult.Success) {
            viewModel.selectedDevice = null
            RefreshLambda(viewModel, null).invoke(scope)
        } else {
            viewModel.handleResult(result)
        }
    }
}

/** Shows the view model's sessions and the VPN state on the devices screen while it is started. */
class DevicesCollectLambda(
    private val viewModel: DownloadViewModel,
    private val fragment: DevicesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            viewModel.devices.collect {
                fragment.adapter.submitList(it)
                fragment.updateDeviceCount(it.size)
            }
        }
        scope.launch {
            viewModel.vpnBehaviorManager.connectionState.collect {
                (fragment.binding as ServerListBaseBinding).layoutTitle.textVpnConnected.visibility =
                    if (it == ConnectionState.CONNECTED) View.VISIBLE else View.GONE
            }
        }
    }
}
