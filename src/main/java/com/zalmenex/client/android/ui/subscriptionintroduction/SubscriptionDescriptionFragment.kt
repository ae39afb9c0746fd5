package com.zalmenex.client.android.ui.subscriptionintroduction

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.SubscriptionBaseBinding
import com.zalmenex.client.android.R
import kotlinx.coroutines.launch
import app.ui.effects.LifecycleScopeHelper
import app.ui.main.StartupViewModel
import registry.ModuleRegistry
import util.LazyUtils

class SubscriptionDescriptionFragment : BaseFragment() {
    override fun onSafeClick(view: View?) {
        when (view?.id) {
            R.id.buttonClose -> {
                navigate(
                    resId = R.id.go_to_home,
                    args = null,
                    navigationDashboard = R.id.nav_main,
                    isClearBackStack = true
                )
            }

            R.id.button_start_subscription -> {
                navigate(
                    resId = R.id.go_to_selectPlan,
                    args = ModuleRegistry.bundleOf("KEY_SHOW_BACK_BUTTON" to true),
                )
            }
        }
    }

    override fun setupViews() {
        with(getBinding() as SubscriptionBaseBinding) {
            buttonStartSubscription.text = getString(
                R.string.label_grab_off,
                subscriptionViewModel.value.planInfo.value.savePercent
            )
        }

        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) {
            val flow = subscriptionViewModel.value.planInfo
            launch {
                flow.collect { planInfo ->
                    with(getBinding() as SubscriptionBaseBinding) {
                        buttonStartSubscription.text = getString(
                            R.string.label_grab_off,
                            planInfo.savePercent
                        )
                    }
                }
            }
        }
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as SubscriptionBaseBinding).run {
            LazyUtils.setClickListener(
                this@SubscriptionDescriptionFragment,
                buttonStartSubscription,
                buttonClose
            )
        }
    }

    companion object {
        const val TAG_INDEX = 0
    }

    override fun getPageType(): Int {
        return 2
    }

    override fun getLayoutRes(): Int = R.layout.fragment_subscription_introduction

    override val viewModel: RefreshTokenViewModel by LazyUtils.lazy(
        3,
        IntroductionViewModelProvider(
            this,
            IntroductionStoreProvider(this),
        )
    )

    val subscriptionViewModel: Lazy<StartupViewModel> = LazyUtils.lazy(
        3,
        SubscriptionViewModelProvider(
            this,
            SubscriptionActivityStoreProvider(this),
        )
    )

    override fun onLoadingChanged(isLoading: Boolean) {
        (getBinding() as SubscriptionBaseBinding).loadingView.setLoading(isLoading)
    }
}
