package ui.selectplan

import app.data.repository.GetListSubscriptionPlanCoroutine
import app.mapper.toSubscriptionPlan
import app.model.ApiResult
import app.ui.Event
import com.zalmenex.client.data.model.dto.PagingDataDto
import com.zalmenex.client.data.model.dto.SubscriptionPlanDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The select-plan screen's load: the API's plans, longest billing cycle first. */
class LoadPlansCoroutine(
    private val viewModel: SelectPlanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = GetListSubscriptionPlanCoroutine(viewModel.subscriptionRepository).invoke()
        if (result is ApiResult.Success) {
            @Suppress("UNCHECKED_CAST")
            val plans = (result.data as PagingDataDto<SubscriptionPlanDto>).rows.map { it.toSubscriptionPlan() }.asReversed()
            viewModel.plansState.value = Event(SelectPlanViewModel.PlanState.LoadedState(plans))
        } else {
            viewModel.handleResult(result)
        }
    }
}

/** After a Play purchase: the API verifies its token; the account is then premium and the user goes on. */
class SubscribeCoroutine(
    private val viewModel: SelectPlanViewModel,
    private val productId: String,
    private val purchaseToken: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val result = viewModel.subscriptionRepository.requestAccount(purchaseToken, productId) as ApiResult<app.model.UserSession>
        if (result is ApiResult.Success) {
            viewModel.userRepository.getCachedUser()?.let {
                it.autoRenew = result.data.autoRenew
                it.tokenExpiry = result.data.tokenExpiry
                viewModel.userRepository.saveUser(it)
            }
            viewModel.plansState.value = Event(SelectPlanViewModel.PlanState.CompletedState.INSTANCE)
        } else {
            viewModel.handleResult(result)
        }
    }
}
