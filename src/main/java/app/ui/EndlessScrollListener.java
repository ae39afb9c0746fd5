/*
 * Scroll listener that requests the next page once the user scrolls within five items of the list
 * end. It uses a loading flag and the last seen item count so that it fires only once per page.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmenex.client.android.ui.paymenthistory.PaymentHistoryPagingListener;

import payments.LoadPageContinuation;
import payment.SubscriptionListViewModel;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public int visibleItemCount;
    public int totalItemCount;
    public int previousTotal = 0;
    public boolean loading = true;
    public final int visibleThreshold = 5;
    public int currentPage = 1;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        super();
        this.layoutManager = linearLayoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.visibleItemCount = recyclerView.getChildCount();
        this.totalItemCount = this.layoutManager.getItemCount();
        int firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
        // A pending load ends only when the adapter's item count grows past previousTotal; if a
        // page adds nothing, loading stays true and no further page is requested.
        if (this.loading) {
            int total = this.totalItemCount;
            if (total > this.previousTotal) {
                this.loading = false;
                this.previousTotal = total;
            }
        }
        // Example: 20 items, 8 visible and first visible position 7 give 12 <= 12, so page
        // currentPage + 1 is requested.
        if (!this.loading && this.totalItemCount - this.visibleItemCount <= firstVisibleItem + this.visibleThreshold) {
            int nextPage = this.currentPage + 1;
            this.currentPage = nextPage;
            // Asks the payment history view model for the next page.
            final PaymentHistoryPagingListener paymentHistoryPagingListener = (PaymentHistoryPagingListener) this;
            // This only works when the instance is a PaymentHistoryPagingListener. From the
            // starting currentPage of 1, the first request is page 2, so isInitial is false.
            SubscriptionListViewModel viewModel = paymentHistoryPagingListener.fragment.getViewModel();
            viewModel.requestRefresh(nextPage == 1, new LoadPageContinuation(viewModel, nextPage, null));
            this.loading = true;
        }
    }

}
