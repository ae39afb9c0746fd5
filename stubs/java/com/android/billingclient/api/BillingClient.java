/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), a Play service that is not
 * rebuilt here, with only the members the app calls. It connects at once and answers unpaid: the device owns no
 * subscription purchases.
 */
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int SERVICE_DISCONNECTED = -1;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient();
        }
    }

    private boolean connected;

    BillingClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!connected) {
            listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>());
            return;
        }
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>());
    }
}
