package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** requestRefresh as the Kotlin screens call it: a suspend block, the loading flag by the name showLoading. */
fun RefreshTokenViewModel.requestRefresh(showLoading: Boolean, block: suspend CoroutineScope.() -> Unit): Job =
    requestRefresh(showLoading, block as Function2<*, *, *>)
