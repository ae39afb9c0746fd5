package app.setting.autoconnect

import app.model.ApiResult
import kotlinx.coroutines.withContext

internal suspend fun AutoConnectViewModel.getLocations() {
    when (val result = withContext(
        repository.dispatcher2.getContext()) {
        repository.getList()
    }) {
        is ApiResult.Success -> locations.value = result.data
        else -> handleResult(result)
    }
}
