package com.zalmenex.client.android.ui.paymenthistory

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseFragment
import app.ui.RefreshTokenViewModel
import app.ui.binding.PaymentHistoryBaseBinding
import app.ui.effects.LifecycleScopeHelper
import com.zalmenex.client.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.PaymentAdapter
import payment.SubscriptionListViewModel
import payments.LoadPageContinuation

/** The account's payment history: the API's payment records, a page more as the list is scrolled to its end. */
class PaymentHistoryFragment : BaseFragment<PaymentHistoryBaseBinding, SubscriptionListViewModel>() {
    override val layoutRes: Int get() = R.layout.fragment_payment_history
    private val listViewModel: SubscriptionListViewModel by viewModel()
    override val viewModel: SubscriptionListViewModel get() = listViewModel

    private val adapter = PaymentAdapter()
    private var pagingListener: PaymentHistoryPagingListener? = null

    override fun setUpViews() {
        binding.recyclerPayment.adapter = adapter
        binding.header.imageIcon.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshListener { loadFirstPage() }
    }

    override fun onSafeClick(view: View) {
        if (view.id == binding.header.imageIcon.id) popBackStackDefault(this)
    }

    override fun observeViewModel(viewModel: RefreshTokenViewModel) {
        LifecycleScopeHelper.launchOnLifecycle(this, Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            val events = listViewModel.state as kotlinx.coroutines.flow.Flow<app.ui.Event<SubscriptionListViewModel.ListState>>
            LifecycleScopeHelper.collectEvent(this, events) { state ->
                if (state is SubscriptionListViewModel.ListState.Success) {
                    binding.refreshLayout.isRefreshing = false
                    adapter.submitList(state.list)
                    val empty = state.list.isEmpty()
                    binding.textEmpty.visibility = if (empty) View.VISIBLE else View.GONE
                    binding.imageEmpty.visibility = if (empty) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onViewModelReady(viewModel: RefreshTokenViewModel) = loadFirstPage()

    private fun loadFirstPage() {
        pagingListener?.let { binding.recyclerPayment.removeOnScrollListener(it) }
        pagingListener = PaymentHistoryPagingListener(this, binding.recyclerPayment.layoutManager as LinearLayoutManager)
            .also { binding.recyclerPayment.addOnScrollListener(it) }
        listViewModel.requestRefresh(true, LoadPageContinuation(listViewModel, 1, null) as Function2<*, *, *>)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loadingLayout.setLoading(isLoading)
    }
}
