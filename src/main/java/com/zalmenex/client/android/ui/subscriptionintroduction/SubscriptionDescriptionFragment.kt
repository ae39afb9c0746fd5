/*
 * Shows the subscription introduction screen, which offers to close to home or to go to plan
 * selection. The start button text is formatted with the save percent from an activity-scoped
 * StartupViewModel. It is set once from the current state in setupViews and then rewritten on each
 * emission of that state flow. onBindingReady hands both buttons to the click helper, and their
 * clicks are matched in onSafeClick. The screen's own view model is fragment-scoped, while the
 * startup view model comes through the activity's store.
 */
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

class SubscriptionDescriptionFragment : BaseFragment<SubscriptionBaseBinding, RefreshTokenViewModel>() {
    /**
     * Only the close and start-subscription ids are matched, and any other view does nothing.
     */
    override fun onSafeClick(view: View) {
        when (view?.id) {
            // Close goes to the home destination inside the main navigation graph and clears the
            // back stack.
            R.id.buttonClose -> {
                navigate(
                    resId = R.id.go_to_home,
                    args = null,
                    navigationDashboard = R.id.nav_main,
                    isClearBackStack = true
                )
            }

            // The bundle flag tells the plan selection screen to show a back button, and the
            // clear-back-stack argument keeps its default.
            R.id.button_start_subscription -> {
                navigate(
                    resId = R.id.go_to_selectPlan,
                    args = ModuleRegistry.bundleOf("KEY_SHOW_BACK_BUTTON" to true),
                )
            }
        }
    }

    override fun setupViews() {
        with(binding) {
            // Reading the current state value first creates the lazy startup view model and fills
            // the button before any flow emission.
            buttonStartSubscription.text = getString(
                R.string.label_grab_off,
                subscriptionViewModel.value.stateFlow.value.savePercent
            )
        }

        // Collection is launched through the helper with STARTED as the lifecycle state. Each plan
        // info it receives reformats the button with its save percent.
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) {
            val flow = subscriptionViewModel.value.stateFlow
            launch {
                flow.collect { planInfo ->
                    with(binding) {
                        buttonStartSubscription.text = getString(
                            R.string.label_grab_off,
                            planInfo.savePercent
                        )
                    }
                }
            }
        }
    }

    override fun onBindingReady(binding: SubscriptionBaseBinding) {
        (binding as SubscriptionBaseBinding).run {
            // The same two buttons matched in onSafeClick are passed here together with this
            // fragment.
            LazyUtils.setOnClickListeners(
                this@SubscriptionDescriptionFragment,
                buttonStartSubscription,
                buttonClose
            )
        }
    }

    companion object {
        const val TAG_INDEX = 0
    }

    override val pageType: Int get() {
        return 2
    }

    override val layoutRes: Int get() = R.layout.fragment_subscription_introduction

    /**
     * LazyThreadSafetyMode.NONE skips synchronisation, so first access must happen on a single
     * thread.
     */
    override val viewModel: RefreshTokenViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        IntroductionViewModelProvider(
            this,
            IntroductionStoreProvider(this),
        )
    )

    /**
     * This is exposed as a Lazy rather than a delegate, so callers read it through value. Its
     * owner is built on the activity's ViewModelStore, so it is kept at activity scope.
     */
    val subscriptionViewModel: Lazy<StartupViewModel> = lazy(
        LazyThreadSafetyMode.NONE,
        SubscriptionViewModelProvider(
            this,
            SubscriptionActivityStoreProvider(this),
        )
    )

    /**
     * Forwards the base fragment's loading flag to the loading layout in the binding.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingLayout.setLoading(isLoading)
    }
}
