package app.ui.main

import app.data.repository.GetListSubscriptionPlanCoroutine
import app.model.ApiResult
import app.model.PlanInfo
import com.zalmenex.client.data.model.dto.PagingDataDto
import com.zalmenex.client.data.model.dto.SubscriptionPlanDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** StartupViewModel's first load: the plans, turned into the lowest monthly price and the saving it gives. */
class StartupInitBlock(
    private val viewModel: StartupViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.subscriptionRepository
        val result = GetListSubscriptionPlanCoroutine(repository).invoke()
        if (result is ApiResult.Success) {
            @Suppress("UNCHECKED_CAST")
            val plans = (result.data as PagingDataDto<SubscriptionPlanDto>).rows
            val monthly = plans.map { it.priceRegular / it.billingCycle.coerceAtLeast(1) }
            val lowest = monthly.minOrNull() ?: 0f
            val highest = monthly.maxOrNull() ?: 0f
            viewModel.stateFlow.value = PlanInfo().apply {
                pricePerMonth = lowest
                savePercent = if (highest > 0f) ((highest - lowest) * 100 / highest).toInt() else 0
            }
        } else {
            viewModel.handleResult(result)
        }
    }
}
