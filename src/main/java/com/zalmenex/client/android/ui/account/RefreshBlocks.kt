package com.zalmenex.client.android.ui.account

import app.ui.RefreshTokenViewModel
import app.ui.requestRefresh
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * [RefreshTokenViewModel.requestRefresh] for the account screens' refresh blocks: classes and lambdas of the
 * suspend function type, which Kotlin does not pass as the Java method's Function2 (at run time they are one).
 * It is [app.ui.requestRefresh] under the parameter names the account screens pass by name.
 */
fun RefreshTokenViewModel.requestRefresh(requireLogin: Boolean, coroutine: suspend (CoroutineScope) -> Unit): Job =
    requestRefresh(showLoading = requireLogin, block = coroutine)
