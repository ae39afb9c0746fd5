package payments

import app.data.repository.GetPurchaseHistoryCoroutine
import app.mapper.toPaymentHistory
import app.model.ApiResult
import app.ui.Event
import com.zalmenex.client.data.model.dto.PagingDataDto
import com.zalmenex.client.data.model.dto.PaymentHistoryDto
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import payment.SubscriptionListViewModel

/** Loads the payment history up to [page] (pages of [PAGE_SIZE] records, newest first) into the view model's state. */
class LoadPageContinuation(
    private val viewModel: SubscriptionListViewModel,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = GetPurchaseHistoryCoroutine(viewModel.subscriptionRepository, page * PAGE_SIZE).invoke()
        if (result is ApiResult.Success) {
            @Suppress("UNCHECKED_CAST")
            val rows = (result.data as PagingDataDto<PaymentHistoryDto>).rows.map { it.toPaymentHistory() }
            viewModel.state.value = Event(SubscriptionListViewModel.ListState.Success(page, ArrayList(rows)))
        } else {
            viewModel.handleResult(result)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
