package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** [RefreshTokenViewModel.requestRefresh] for a Kotlin suspend block (the Java member takes it as a Function2). */
@Suppress("UNCHECKED_CAST")
fun RefreshTokenViewModel.launchRequest(showLoading: Boolean, block: suspend CoroutineScope.() -> Unit): Job =
    requestRefresh(showLoading, block as Function2<Any?, Any?, Any?>)
