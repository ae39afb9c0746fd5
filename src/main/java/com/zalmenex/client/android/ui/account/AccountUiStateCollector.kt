/*
 * Forwards each emitted account state directly to the fragment's updateAccountUi, running in the
 * collecting coroutine.
 */
package com.zalmenex.client.android.ui.account

import kotlinx.coroutines.flow.FlowCollector
import app.account.AccountUiState

class AccountUiStateCollector(private val fragment: AccountFragment) : FlowCollector<AccountUiState> {
    override suspend fun emit(value: AccountUiState) {
        fragment.updateAccountUi(value)
    }
}
