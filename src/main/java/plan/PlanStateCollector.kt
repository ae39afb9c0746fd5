package plan

import app.purchase.BillingManager
import app.purchase.PurchaseState
import app.ui.BaseFragment
import app.ui.effects.LifecycleScopeHelper
import com.zalmenex.client.android.R
import com.zalmenex.client.android.ui.howtrialworks.HowTrialWorksFragment
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.android.getKoin
import ui.selectplan.SelectPlanViewModel
import ui.selectplan.SubscribeCoroutine

/**
 * The trial screen's collectors: a trial bought through Play is verified by the API (as on the plan list), and a
 * verified one takes the user on to the welcome screen.
 */
class PlanStateCollector(private val fragment: HowTrialWorksFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        LifecycleScopeHelper.collectEvent(scope, viewModel.plansState) { state ->
            if (state is SelectPlanViewModel.PlanState.CompletedState) {
                BaseFragment.navigate(fragment, R.id.selectPlan_to_welcome, null, R.id.nav_main, true)
            }
        }
        LifecycleScopeHelper.collectEvent(scope, fragment.getKoin().get<BillingManager>().purchaseEvents()) { state ->
            if (state is PurchaseState.Purchased) {
                val purchase = state.purchase
                val verify = SubscribeCoroutine(viewModel, purchase.products.firstOrNull() ?: "", purchase.purchaseToken, null)
                viewModel.requestRefresh(true, verify as Function2<*, *, *>)
            }
        }
    }
}
