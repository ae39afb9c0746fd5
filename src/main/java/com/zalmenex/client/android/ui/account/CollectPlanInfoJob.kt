package com.zalmenex.client.android.ui.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import app.model.PlanInfo

class CollectPlanInfoJob(
    private val flow: StateFlow<PlanInfo>,
    private val fragment: AccountFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect {
            // Any emission re-renders the account section from the latest UI state
            fragment.updateAccountUi(fragment.viewModel.accountState.value)
        }
    }
}
