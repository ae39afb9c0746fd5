package app.extensions

import android.view.View
import app.ui.RefreshTokenViewModel.UiState
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R

/** Shows a view model's error state under the view. */
fun View.displayError(error: UiState) {
    val message = when (error) {
        is UiState.WithMessage -> error.msg
        is UiState.WithMessageResId -> context.getString(error.resId)
        is UiState.RefreshTokenError -> context.getString(error.resId)
        is UiState.Retry -> context.getString(R.string.msg_network_unstable)
        else -> return
    }
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}
