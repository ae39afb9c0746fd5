/*
 * Explains a free trial for one subscription plan taken from the fragment arguments, and lets the
 * user start the purchase or go back. setupViews reads the plan first. onViewModelAttached then
 * fills the trial and billing texts from it, and leaves them untouched when no plan was found.
 * Clicks are registered in onBindingReady and handled in onSafeClick.
 */
package com.zalmenex.client.android.ui.howtrialworks

import android.os.Build
import android.view.View
import androidx.lifecycle.Lifecycle
import com.zalmenex.client.android.R
import app.ui.BaseActivity
import app.ui.BaseFragment
import app.ui.binding.TrialBindingBase
import java.util.IllegalFormatConversionException
import app.ui.effects.LifecycleScopeHelper
import app.model.SubscriptionPlan
import plan.PlanStateCollector
import app.purchase.BillingManager as TrialPurchaseViewModel
import ui.selectplan.SelectPlanViewModel
import util.LazyUtils

class HowTrialWorksFragment : BaseFragment<TrialBindingBase, SelectPlanViewModel>() {

    /**
     * NONE mode does no locking, so the first read of viewModel must not race across threads.
     */
    private val viewModelHolder: Lazy<SelectPlanViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        HowTrialWorksViewModelLazy(this, HowTrialWorksStoreProvider(this))
    )

    override val viewModel: SelectPlanViewModel
        get() = viewModelHolder.value
    override val layoutRes: Int = R.layout.fragment_how_trial_works

    /**
     * Resolved from Koin on the first Start trial click, not at creation. SYNCHRONIZED locks that
     * first resolution.
     */
    private val purchaseViewModelHolder: Lazy<TrialPurchaseViewModel> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        HowTrialWorksTrialViewModelResolver(this)
    )

    /**
     * Null when arguments are missing or hold no EXTRA_PLAN. Every later use checks for null.
     */
    private var plan: SubscriptionPlan? = null

    override fun setupViews() {
        val bundle = arguments
        plan = if (bundle != null) {
            // The class-typed getParcelable exists from API 33. Older versions need the untyped
            // overload.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("EXTRA_PLAN", SubscriptionPlan::class.java)
            } else {
                bundle.getParcelable<SubscriptionPlan>("EXTRA_PLAN")
            }
        } else {
            null
        }
    }

    override fun onViewModelBound(viewModel: SelectPlanViewModel) {
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED, PlanStateCollector(this))
    }

    override fun onViewModelAttached(viewModel: SelectPlanViewModel) {
        plan?.let { plan ->

            binding.let { binding ->
                val billingDetails = if (plan.billingCycle == 1) {
                    resources.getString(R.string.msg_billed_each_month, plan.priceRegular)
                } else {
                    resources.getString(R.string.msg_billed_each_months, plan.priceRegular, plan.billingCycle)
                }

                val cycle = resources.getString(
                    when (plan.billingCycle) {
                        1 -> R.string.title_monthly_plan
                        6 -> R.string.title_six_month_plan
                        else -> R.string.title_yearly_plan
                    }
                )

                // Tries the arguments as cycle then price. If the string's format specifiers
                // reject those types, it retries with price then cycle.
                try {
                    binding.textTrialEnd.text = getString(R.string.text_free_trial_end, cycle, plan.priceRegular)
                } catch (ex: IllegalFormatConversionException) {
                    binding.textTrialEnd.text = getString(R.string.text_free_trial_end, plan.priceRegular, cycle)
                }

                binding.textBilledEvery.text = billingDetails
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingLayout.setLoading(isLoading)
    }

    override fun onBindingReady(binding: TrialBindingBase) {
        with(binding) {
            LazyUtils.setSafeClickListeners(
                this@HowTrialWorksFragment,
                arrayOf<View>(
                    buttonStartTrial,
                    buttonBack,
                    buttonSeeAllPlan
                )
            )
        }
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.buttonStartTrial -> {
                // Without a plan there is no product code, so the click does nothing.
                val plan = plan ?: return
                // Requires the host activity to be a BaseActivity, or the cast throws.
                purchaseViewModelHolder.value.startPurchase(
                    activity as BaseActivity<*, *>,
                    plan.productCode
                )
            }
            R.id.buttonSeeAllPlan,
            R.id.buttonBack -> {
                popBackStackDefault(this)
            }
        }
    }
}
