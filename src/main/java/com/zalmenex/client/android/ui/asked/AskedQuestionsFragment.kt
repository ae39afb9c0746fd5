/*
 * Lists asked questions in a recycler view, with a header label that shows the connection. While
 * the view is STARTED, two collectors run side by side. One shows or hides the label from the
 * connection state. The other replaces the adapter items with each list emitted by the view model.
 * The back image pops the stack, and tapping the label returns to home.
 */
package com.zalmenex.client.android.ui.asked

import app.ui.binding.textVpnConnected
import app.ui.binding.imageBack
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import app.asked.ui.AskedAdapter
import main.AskedViewModel
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.BaseRecyclerBinding
import app.ui.effects.launchAndCollect
import app.ui.effects.launchAndRepeatWithViewLifecycle
import extensions.setClickListeners as setOnClickListeners
import com.zalmenex.client.android.ui.account.*
import db.ConnectionState
import com.zalmenex.client.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AskedQuestionsFragment : BaseFragment<ViewDataBinding, RefreshTokenViewModel>() {
    override val layoutRes: Int
        get() = R.layout.fragment_asked_questions
    private val viewModel4: AskedViewModel by viewModel()
    /**
     * Built lazily on first use in setupViews and kept for the fragment's life. Item actions go
     * through FaqOpenWebViewAction, which is bound to this fragment.
     */
    private val adapter by lazy {
        AskedAdapter(
            FaqOpenWebViewAction(this@AskedQuestionsFragment)
        )
    }

    override val viewModel: RefreshTokenViewModel
        get() = viewModel4

    override fun setupViews() {
        (getBinding() as BaseRecyclerBinding).recyclerView.adapter = adapter
        launchAndRepeatWithViewLifecycle(Lifecycle.State.STARTED) {
            val connectionFlow = viewModel4.connectionState
            val faqsFlow = viewModel4.listFlow

            launchAndCollect(connectionFlow) {
                // Every state other than CONNECTED hides the label.
                val connected = it == ConnectionState.CONNECTED
                (getBinding() as BaseRecyclerBinding).header
                    .textVpnConnected.isVisible = connected
            }

            launchAndCollect(faqsFlow) {
                // Each emission replaces the whole list instead of merging with the previous
                // items.
                adapter.replaceItems(it)
            }
        }
    }

    /**
     * Passes the base class's loading flag on to the loading layout.
     */
    override fun onLoadingChanged(loading: Boolean) {
        (getBinding() as BaseRecyclerBinding).loadingLayout.setLoading(loading)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        binding as BaseRecyclerBinding

        setOnClickListeners(
            this,
            binding.header.imageBack,
            binding.header.textVpnConnected
        )
    }

    override fun onSafeClick(view: View) {
        when (view?.id) {
            R.id.imageBack -> {
                popBackStackDefault(this)
            }

            R.id.textVpnConnected -> {
                // Goes back to the home destination, not one step back as imageBack does.
                popBackStack(R.id.home, false)
            }
        }
    }
}
