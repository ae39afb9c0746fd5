package com.zalmenex.client.android.ui.splash

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.splash.LibraryStateStore
import app.splash.SplashFirstRunTask
import app.splash.SplashState
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.FrameLayoutBinding
import app.ui.effects.LifecycleScopeHelper
import com.zalmenex.client.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The first screen: checks the user, the map data and the first-run choices, then goes on. */
class SplashFragment : BaseFragment<FrameLayoutBinding, LibraryStateStore>() {
    override val layoutRes: Int get() = R.layout.fragment_splash

    private val viewModelHolder: Lazy<LibraryStateStore> = lazy(
        LazyThreadSafetyMode.NONE,
        SplashViewModelProvider(this, SplashStoreViewModelProvider(this))
    )
    val splashLibraryStateStore: LibraryStateStore get() = viewModelHolder.value
    override val viewModel: LibraryStateStore get() = splashLibraryStateStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val store = splashLibraryStateStore
            val firstRun: suspend CoroutineScope.() -> Unit = { SplashFirstRunTask(store).run() }
            store.requestRefresh(true, firstRun as Function2<*, *, *>)
        }
    }

    /** Google Play Billing: the subscription the Play account holds is verified before a signed-in user goes on. */
    private val billingService = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SplashBillingServiceProvider(this))

    override fun onViewModelBound(viewModel: LibraryStateStore) {
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) {
            LifecycleScopeHelper.collectEvent(this, billingService.value.purchaseEvents(), SplashPurchaseCollector(this@SplashFragment))
            LifecycleScopeHelper.collectEvent(this, viewModel.state.filterNotNull()) { state ->
                // a start that already left the splash (the new-version screen) goes no further
                if (findNavController().currentDestination?.id != R.id.splash) return@collectEvent
                when (state) {
                    SplashState.Main -> navigateTo(R.id.go_to_home, true)
                    SplashState.Intro -> navigateTo(R.id.intro, true)
                    SplashState.Privacy -> findNavController().navigate(R.id.acceptPrivacy)
                    SplashState.Subscribe -> billingService.value.restorePurchases()
                    SplashState.Error -> navigateTo(R.id.splash_to_subscriptionDescription, true)
                }
            }
        }
    }

    /** The errors of the start: the refresh error stays on screen until dismissed. */
    override fun showError(error: RefreshTokenViewModel.UiState) {
        val collector = SplashFragmentStateCollector(this)
        viewLifecycleOwner.lifecycleScope.launch { collector.invoke(error) }
    }

    /** Goes to [id]; [clearStack] drops the screens behind it (the splash screen too). */
    fun navigateTo(id: Int, clearStack: Boolean) {
        if (clearStack) navigate(this, id, popUpTo = R.id.nav_main, popInclusive = true)
        else navigate(this, id)
    }
}

/** Navigates from [fragment]'s nav controller (a dialog passes its nav host). */
fun navigateTo(fragment: Fragment, id: Int) {
    fragment.findNavController().navigate(id)
}
