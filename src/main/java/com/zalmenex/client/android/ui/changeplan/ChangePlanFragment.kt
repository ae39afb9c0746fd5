package com.zalmenex.client.android.ui.changeplan

import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.ui.BaseActivity
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.changeplan.ChangePlanCollector
import changeplan.ChangePlanLoader
import app.changeplan.ChangePlanViewModel
import com.google.android.material.snackbar.Snackbar
import com.zalmenex.client.android.R
import app.ui.binding.PlanBindingBase
import app.ui.effects.LifecycleScopeHelper
import app.model.SubscriptionPlan
import ui.selectplan.PlanAdapter
import subscription.SubscriptionViewModel
import util.getColor
import util.setClickListeners

class ChangePlanFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
        fun updatePlanFrequency(
            fragment: ChangePlanFragment,
            plan: SubscriptionPlan,
        ) {
            val binding = fragment.getBinding<PlanBindingBase>()
            binding.textFrequencyPlan.isVisible = true
            val billingCycle = plan.billingCycle
            if (billingCycle == 1) {
                binding.buttonContinueSubscription.text =
                    fragment.w(R.string.format_get_month_subscription)
                binding.textFrequencyPlan.text =
                    fragment.v().getString(R.string.message_plan_frequency_month_renew)

            } else {
                binding.buttonContinueSubscription.text =
                    fragment.x(R.string.format_get_months_subscription, billingCycle)
                binding.textFrequencyPlan.text =
                    fragment.v().getString(R.string.message_plan_frequency_months_renew,
                        plan.billingCycle)
            }

        }
    }

    private val changePlanViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ChangePlanViewModelResolver(this)
    )


    // Without a token expiry the adapter also offers the info action.
    private val adapter by lazy {
        val session = changePlanViewModel.userRepository.currentSession()
        if (session?.tokenExpiry == null) PlanAdapter(
            ChangePlanSelectHandler(this),
            ChangePlanTrialInfoAction(this)) else PlanAdapter(
            ChangePlanConfirmHandler(this), null)
    }

    private val subscriptionViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        SubscriptionViewModelResolver(this)
    )

    override val layoutRes: Int
        get() = R.layout.fragment_select_plan
    override val viewModel: RefreshTokenViewModel
        get() = changePlanViewModel

    override fun onSafeClick(v: View?) {
        when (v?.id) {
            R.id.buttonBack -> popBackStackDefault()

            R.id.button_continue_subscription -> (o() as? BaseActivity)?.let { activity ->
                val plan = adapter.selectedPlan()
                if (plan != null) {
                    subscriptionViewModel.purchaseProduct(plan.productCode, activity)
                } else {
                    val root = getBinding<PlanBindingBase>().root
                    val string = root.resources.getString(R.string.message_select_plan)
                    val snackbar = Snackbar.j(root, string, 0)
                    snackbar.f()
                    snackbar.m(root.getColor(R.color.text_color))
                    snackbar.k(root.getColor(R.color.color_action_snack_bar))
                    snackbar.l(root.getColor(R.color.background_snackbar))
                    snackbar.n()
                }
            }
        }
    }

    override fun observeViewModel(viewModel: RefreshTokenViewModel) {
        LifecycleScopeHelper.launchWhenStarted(
            this,
            Lifecycle.State.STARTED,
            ChangePlanCollector(this, null)
        )
    }

    override fun onViewModelReady(viewModel: RefreshTokenViewModel) {
        val vm = viewModel as ChangePlanViewModel


        vm.requestRefresh(true, ChangePlanLoader(vm, null))
    }

    override fun setupViews() {
        getBinding<PlanBindingBase>().run {
            recyclerPlan.adapter = adapter
            recyclerPlan.itemAnimator = null
            buttonClose.isVisible = false
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding) {
        val planBinding = binding as PlanBindingBase
        setClickListeners(this, planBinding.buttonContinueSubscription, planBinding.buttonBack)
    }

    override fun onLoadingChanged(loading: Boolean) {
        getBinding<PlanBindingBase>().loadingLayout.setLoading(loading)
    }
}
