package com.zalmenex.client.android.ui.paymenthistory;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.EndlessScrollListener;

/** Loads the next page of the payment history as the list nears its end. */
public final class PaymentHistoryPagingListener extends EndlessScrollListener {
    public final PaymentHistoryFragment fragment;

    public PaymentHistoryPagingListener(PaymentHistoryFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }
}
