/*
 * Loads the auto-connect country list off the main thread and publishes it to the view model's
 * locations.
 */
package app.setting.autoconnect

import app.model.ApiResult
import kotlinx.coroutines.withContext

internal suspend fun AutoConnectViewModel.getLocations() {
    // withContext returns to the caller's context after getCountries, so locations is set there;
    // any non-success result goes to handleResult.
    when (val result = withContext(
        repository.dispatcher.io()) {
        repository.getCountries()
    }) {
        is ApiResult.Success -> locations.value = result.data
        else -> handleResult(result)
    }
}

/** Loads the countries the auto-connect server can be chosen from (requestRefresh's block). */
class GetLocationsCoroutine(
    private val viewModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.getLocations()
}
