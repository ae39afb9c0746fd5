/*
 * Shows a list of subscription plans and lets the user buy the selected one. Both view models come
 * from Koin through resolver objects used as lazy initializers. Once the plan view model is ready,
 * it asks for the plan list, and a collector launched for the STARTED state handles the results.
 * The continue button passes the adapter's selected plan and the hosting activity to the
 * subscription view model, or shows a snackbar asking for a choice. updatePlanFrequency fills the
 * renew text and the button label from a plan's billing cycle.
 */
package com.zalmenex.client.android.ui.changeplan

import android.view.View
import kotlinx.coroutines.CoroutineScope
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.ui.BaseActivity
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.changeplan.ChangePlanCollector
import app.changeplan.SubscriptionPlanListCoroutine as ChangePlanLoader
import app.changeplan.ChangePlanViewModel
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import app.ui.binding.PlanBindingBase
import app.ui.effects.LifecycleScopeHelper
import app.model.SubscriptionPlan
import ui.selectplan.PlanAdapter
import subscription.SubscriptionViewModel
import extensions.getColorCompat as getColor
import util.LazyUtils.setOnClickListeners as setClickListeners

class ChangePlanFragment : BaseFragment<PlanBindingBase, RefreshTokenViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * A billing cycle of 1 gets the singular month texts; any other value, such as 6, is
         * passed as the format argument to the plural texts for both the button and the renew
         * line.
         */
        @JvmStatic
        fun updatePlanFrequency(
            fragment: ChangePlanFragment,
            plan: SubscriptionPlan,
        ) {
            val binding = fragment.binding
            binding.textFrequencyPlan.isVisible = true
            val billingCycle = plan.billingCycle
            if (billingCycle == 1) {
                binding.buttonContinueSubscription.text =
                    fragment.getString(R.string.format_get_month_subscription)
                binding.textFrequencyPlan.text =
                    fragment.resources.getString(R.string.message_plan_frequency_month_renew)

            } else {
                binding.buttonContinueSubscription.text =
                    fragment.getString(R.string.format_get_months_subscription, billingCycle)
                binding.textFrequencyPlan.text =
                    fragment.resources.getString(R.string.message_plan_frequency_months_renew,
                        plan.billingCycle)
            }

        }
    }

    /**
     * The view model is fetched from Koin on first access and then kept by this fragment instance;
     * SYNCHRONIZED guards that first access across threads.
     */
    private val changePlanViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ChangePlanViewModelResolver(this)
    )


    // Without a token expiry the adapter also offers the info action.
    val adapter by lazy {
        // The adapter is chosen once, on first access, so a later change to the cached user does
        // not swap its handlers.
        val session = changePlanViewModel.userRepository.getCachedUser()
        if (session?.tokenExpiry == null) PlanAdapter(
            ChangePlanSelectHandler(this),
            ChangePlanTrialInfoAction(this)) else PlanAdapter(
            ChangePlanConfirmHandler(this), null)
    }

    /**
     * Fetched from Koin when first read; onSafeClick reads it to start purchases.
     */
    val subscriptionViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SubscriptionViewModelResolver(this)
    )

    override val layoutRes: Int
        get() = R.layout.fragment_select_plan
    override val viewModel: RefreshTokenViewModel
        get() = changePlanViewModel

    override fun onSafeClick(v: View) {
        when (v?.id) {
            R.id.buttonBack -> popBackStackDefault(this)

            // If the host is not a BaseActivity, the tap does nothing.
            R.id.button_continue_subscription -> (activity as? BaseActivity<*, *>)?.let { activity ->
                val plan = adapter.selectedPlan
                // With no plan selected, no purchase starts; a themed snackbar asks the user to
                // pick one.
                if (plan != null) {
                    subscriptionViewModel.purchaseProduct(plan.productCode, activity)
                } else {
                    val root = binding.root
                    val string = root.resources.getString(R.string.message_select_plan)
                    val snackbar = Snackbar.make(root, string, 0)
                    snackbar.view
                    snackbar.setTextColor(root.getColor(R.color.text_color))
                    snackbar.setActionTextColor(root.getColor(R.color.color_action_snack_bar))
                    snackbar.setBackgroundTint(root.getColor(R.color.background_snackbar))
                    snackbar.show()
                }
            }
        }
    }

    override fun observeViewModel(viewModel: RefreshTokenViewModel) {
        LifecycleScopeHelper.launchOnLifecycle(
            this,
            Lifecycle.State.STARTED,
            ChangePlanCollector(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onViewModelReady(viewModel: RefreshTokenViewModel) {
        val vm = viewModel as ChangePlanViewModel


        vm.requestRefresh(true, ChangePlanLoader(vm, null) as Function2<*, *, *>)
    }

    override fun setupViews() {
        binding.run {
            recyclerPlan.adapter = adapter
            // With no item animator, changes in the plan list are drawn without animation.
            recyclerPlan.itemAnimator = null
            // The close button stays hidden here, which leaves the back button to pop the back
            // stack.
            buttonClose.isVisible = false
        }
    }

    override fun onBindingCreated(binding: PlanBindingBase) {
        val planBinding = binding as PlanBindingBase
        // Only these two views get the listener, so onSafeClick sees just their ids.
        setClickListeners(this, planBinding.buttonContinueSubscription, planBinding.buttonBack)
    }

    override fun onLoadingChanged(loading: Boolean) {
        binding.loadingLayout.setLoading(loading)
    }
}
