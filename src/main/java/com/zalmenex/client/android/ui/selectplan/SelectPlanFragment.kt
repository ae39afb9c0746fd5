/*
 * Shows subscription plans in a list and starts a purchase for the plan the user selects. The
 * adapter is built lazily on first use, and its handlers are chosen once from the cached user.
 * Once the view model is bound, a collecting coroutine runs while the fragment is at least
 * STARTED. On attach, any existing selection is shown again and a refresh is requested with a
 * plan-loading coroutine. The continue button either hands the selected plan's product code to the
 * billing manager or shows a snackbar asking for a selection, while back and close leave the
 * screen.
 */
package com.zalmenex.client.android.ui.selectplan

import androidx.lifecycle.Lifecycle
import app.model.SubscriptionPlan
import app.ui.BaseActivity
import app.ui.BaseFragment
import app.ui.binding.PlanBindingBase
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import extensions.getColorCompat
import extensions.setClickListeners
import app.ui.effects.launchOnLifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.purchase.BillingManager as PaymentHandler
import ui.selectplan.PlanAdapter
import ui.selectplan.SelectPlanViewModel
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import ui.selectplan.CollectDataCoroutine
import ui.selectplan.LoadPlansCoroutine

internal class SelectPlanFragment : BaseFragment<PlanBindingBase, SelectPlanViewModel>() {
    companion object SelectPlanState {
        const val INITIAL_STATE :Int = 0
    }
    /**
     * Scoped to this fragment through Koin; the overridden viewModel property returns this same
     * instance.
     */
    val selectPlanViewModel: SelectPlanViewModel by viewModel()

    // The adapter's handlers depend on whether the current session has a token expiry
    val plansAdapter by lazy {
        // Being lazy, the choice is made once and stays fixed even if the cached user changes
        // later. A non-null expiry gives the confirm handler and no trial-info action; a missing
        // user or a null expiry gives the select handler plus the trial-info action.
        selectPlanViewModel.userRepository.getCachedUser()?.tokenExpiry?.let {
            PlanAdapter(SelectPlanConfirmHandler(this), null)
        } ?: PlanAdapter(SelectPlanSelectHandler(this), SelectPlanTrialInfoAction(this))
    }
    val paymentHandler : PaymentHandler by inject ()
    private val layoutId : Int = R.layout.fragment_select_plan

    override val layoutRes get() = layoutId
    /**
     * Sends clicks on the three buttons to onSafeClick.
     */
    override fun onBindingReady(binding: PlanBindingBase  ) = with(binding) {
        this@SelectPlanFragment.setClickListeners(
            buttonContinueSubscription, buttonBack, buttonClose
        )
    }



    override val pageType: Int
        get() = 2

    override fun onViewModelBound(viewModel: SelectPlanViewModel) {
        // The work is tied to the STARTED lifecycle state through launchOnLifecycle.
        launchOnLifecycle(Lifecycle.State.STARTED) {
            observeBillingCycleTransitions()
        }
    }
    private suspend fun observeBillingCycleTransitions() {
        // coroutineScope suspends until the invoked block and its children finish, so this call
        // lasts as long as the collection does.
        coroutineScope { (CollectDataCoroutine(this@SelectPlanFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this) }
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loadingLayout.setLoading(loading)
    }

    override fun onViewModelAttached(viewModel: SelectPlanViewModel): Unit = with(viewModel) {
        // Shows the renewal text again when the adapter already holds a selection, for example
        // after returning to this screen.
        plansAdapter.selectedPlan?.let { plansSelected ->
            showPlanFrequency(plansSelected)
        }
        // Asks for a refresh, passing the plan-loading coroutine built for this view model.
        requestRefresh(true, LoadPlansCoroutine(this, null) as Function2<*, *, *>)
    }

    override val viewModel: SelectPlanViewModel get() = selectPlanViewModel
    override fun onSafeClick(view: View) {
        // If the host is not a BaseActivity, the continue button does nothing.
        val baseActivity = activity as? BaseActivity<*, *>
        when (view?.id) {
            R.id.button_continue_subscription -> {
                baseActivity?.let { act ->
                    plansAdapter.selectedPlan?.let {
                        // The activity and the selected plan's productCode are handed to the
                        // billing manager.
                        paymentHandler.startPurchase(act, it.productCode)
                    } ?: run {
                        // No plan is selected, so a long snackbar on the root view prompts the
                        // user, using the app's snackbar colours.
                        val root = binding.root
                        Snackbar.make(root, root.resources.getString(R.string.message_select_plan), Snackbar.LENGTH_LONG).apply {
                            view
                            setTextColor(root.getColorCompat(R.color.text_color))
                            setActionTextColor(root.getColorCompat(R.color.color_action_snack_bar))
                            setBackgroundTint(root.getColorCompat(R.color.background_snackbar))
                            show()
                        }
                    }
                }
            }

            R.id.buttonBack -> popBackStackDefault(this)

            R.id.buttonClose -> {
                // Goes to home inside nav_main and passes true as the final flag.
                navigate(this, R.id.go_to_home, null, R.id.nav_main, true)
            }

            else -> Unit
        }
    }

    override fun setUpViews() {
        // Missing arguments or a missing key give false, which hides the back button.
        val showBack = arguments?.getBoolean("KEY_SHOW_BACK_BUTTON") == true
        binding.recyclerPlan.adapter = plansAdapter
        // With no item animator, rebound rows change at once instead of animating.
        binding.recyclerPlan.itemAnimator = null
        binding.buttonBack.visibility = if (showBack) View.VISIBLE else View.GONE
    }

    /**
     * billingCycle is used for both the button label and the renewal text. A value of 1 picks the
     * singular message, and a value such as 6 fills the plural message with 6.
     */
    fun showPlanFrequency(plansSelected: SubscriptionPlan) {
        binding.textFrequencyPlan.visibility = View.VISIBLE
        binding.buttonContinueSubscription.text =
            getString(R.string.format_get_months_subscription, plansSelected.billingCycle)
        binding.textFrequencyPlan.text = if (plansSelected.billingCycle == 1) {
            resources.getString(R.string.message_plan_frequency_month_renew)
        } else {
            resources.getString(
                R.string.message_plan_frequency_months_renew,
                plansSelected.billingCycle
            )
        }
    }
}
