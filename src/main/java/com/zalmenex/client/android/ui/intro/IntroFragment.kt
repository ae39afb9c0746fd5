/*
 * Intro screen with a tabbed pager and buttons to register, sign in or close to home. setupViews
 * attaches the adapter and the tab mediator, then sets the skip-intro preference, so the intro
 * counts as seen once it is displayed. Clicks are registered in onBindingReady and routed in
 * onSafeClick.
 */
package com.zalmenex.client.android.ui.intro

import android.view.View
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmenex.client.android.R
import app.ui.BaseFragment
import app.ui.binding.IntroBaseBinding
import intro.BookmarkStore
import intro.IntroPagerAdapter
import app.settings.setSkipIntro
import tabstrategy.IntroTabStrategy
import util.LazyUtils

class IntroFragment : BaseFragment<IntroBaseBinding, BookmarkStore>() {

    // Базовая разметка
    override val layoutRes: Int = R.layout.fragment_intro

    // ViewModel
    private val viewModelHolder: Lazy<BookmarkStore> = lazy(
        LazyThreadSafetyMode.NONE,
        IntroViewModelLazy(this, IntroStoreProvider(this))
    )
    override val viewModel: BookmarkStore get() = viewModelHolder.value

    /**
     * Default lazy is synchronized. The adapter is created once per fragment, on the first
     * setupViews.
     */
    private val adapter: Lazy<IntroPagerAdapter> = lazy(IntroAdapterFactory)

    override fun setupViews() {
        // Адаптер ViewPager
        with(binding) {
            this.viewPager.adapter = adapter.value

            // The adapter is set before this line because attach throws if the pager has no
            // adapter.
            TabLayoutMediator(
                this.tabLayout,
                this.viewPager,
                IntroTabStrategy(19)
            ).attach()
        }
        val store = viewModelHolder.value
        store.appPreference.setSkipIntro(true)
    }


    // Клики
    override fun onBindingReady(binding: IntroBaseBinding) {
        with(binding) {
            LazyUtils.setSafeClickListeners(
                this@IntroFragment,
                arrayOf<View>(
                    signInButton,
                    createAccountButton,
                    closeImage
                )
            )
        }
    }


    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.buttonCreateNewAccount -> navigate(this, R.id.go_to_register)
            R.id.buttonSignIn -> navigate(this, R.id.go_to_login)
            R.id.buttonClose -> navigate(this, R.id.go_to_home, null, R.id.nav_main, true)
        }
    }
}
