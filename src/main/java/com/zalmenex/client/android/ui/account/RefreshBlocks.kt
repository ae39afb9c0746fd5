package com.zalmenex.client.android.ui.account

import app.ui.RefreshTokenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * [RefreshTokenViewModel.requestRefresh] for the account screens' refresh blocks: classes and lambdas of the
 * suspend function type, which Kotlin does not pass as the Java method's Function2 (at run time they are one).
 */
@Suppress("UNCHECKED_CAST")
fun RefreshTokenViewModel.requestRefresh(requireLogin: Boolean, coroutine: suspend (CoroutineScope) -> Unit): Job =
    requestRefresh(requireLogin, coroutine as Function2<*, *, *>)
