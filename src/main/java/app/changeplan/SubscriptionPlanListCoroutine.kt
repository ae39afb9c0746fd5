/*
 * Loads the plans offered for a plan change. It fetches a page of plans from the repository and,
 * on success, asks the billing client for the user's current subscription purchases. Only then
 * does it publish the filtered list to the view model's state flow. Any failed result is passed to
 * handleResult instead.
 */
package app.changeplan

import app.data.repository.GetListSubscriptionPlanCoroutine
import app.model.ApiResult
import app.ui.Event
import app.mapper.toSubscriptionPlan
import kotlinx.coroutines.CoroutineScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.zalmenex.client.data.model.dto.PagingDataDto
import com.zalmenex.client.data.model.dto.SubscriptionPlanDto

class SubscriptionPlanListCoroutine(
    private val viewModel: ChangePlanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository call suspends until it returns an ApiResult, and the rest of the method
        // branches on whether that result is Success.
        val it = viewModel.subscriptionRepository.fetchPlans(
            GetListSubscriptionPlanCoroutine(
                viewModel.subscriptionRepository
            )
        )
        if (it is ApiResult.Success) {
            val page = it.data as PagingDataDto<SubscriptionPlanDto>
            // The list is built only inside this callback, so Loaded is set when the purchases
            // query answers, which can be after invoke has returned.
            viewModel.purchaseManager.billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                    .build(),
            ) { _, list ->
                val purchasedProducts = list.flatMap { purchase -> purchase.products }
                // Plans the user already owns are left out of the list.
                val list1 = page.rows.map { plan ->
                    plan.toSubscriptionPlan()
                }.asReversed().filterNot {
                    purchasedProducts.contains(it.productCode)
                }
                // The order is reversed before owned plans are removed. For example, rows A, B, C
                // with B owned are published as C, A.
                viewModel.stateFlow.value = Event(ChangePlanViewModel.ChangePlanState.Loaded(ArrayList(list1)))
            }
        } else {
            viewModel.handleResult(it)
        }
    }
}
