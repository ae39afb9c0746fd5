/*
 * Runs a suspending block in the caller's scope, optionally raising the view model's refreshing
 * flag around it; other failures go to Crashlytics and post an unknown-error message on uiState.
 */
package app.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zalmenex.client.android.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchJob(
    showLoading: Boolean = false,
    viewModel: RefreshTokenViewModel,
    block: suspend CoroutineScope.() -> Unit
) {
    if (showLoading) {
        viewModel.refreshing.value = true
    }

    try {
        block()
    } catch (e: Exception) {
        // Cancellation is rethrown so the scope still stops; the refreshing reset below is then
        // skipped.
        if (e is CancellationException) throw e
        FirebaseCrashlytics.getInstance().recordException(e)
       viewModel.uiState.value = Event(RefreshTokenViewModel.UiState.WithMessageResId(R.string.msg_unknown_error))
    }
    if (showLoading) {
        viewModel.refreshing.value=false
    }
}
