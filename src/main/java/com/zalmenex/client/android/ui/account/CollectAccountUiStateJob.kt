/*
 * Feeds each account UI state from the StateFlow to an AccountUiStateCollector for the fragment;
 * StateFlow collection never completes, so this runs until cancelled.
 */
package com.zalmenex.client.android.ui.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import app.account.AccountUiState

class CollectAccountUiStateJob(
    private val flow: StateFlow<AccountUiState>,
    private val fragment: AccountFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect(AccountUiStateCollector(fragment))
    }
}
