/*
 * Stand-in for Google Play Billing's BillingClient (com.android.billingclient:billing), which is a Play service and
 * is not rebuilt here: only the members the app calls. It stands for a Play account that has paid for nothing:
 * it reports no purchases, and a purchase flow ends without a purchase (USER_CANCELED: no payment was made).
 * The catalogue holds the subscription products of the Play Console (the product codes the API's plans name).
 * Only a test's own call (PlayAccountStandIn) can give the account a purchase. Listeners answer on the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
    }

    /** The subscription products set up in the Play Console. */
    static final List<String> CATALOGUE = List.of("zalmenex.premium.1m", "zalmenex.premium.6m", "zalmenex.premium.12m");

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (Purchase purchase : PlayAccountStandIn.owned()) {
            if (params.productType.equals(ProductType.SUBS)) owned.add(purchase);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (product.productType.equals(ProductType.SUBS) && CATALOGUE.contains(product.productId)) {
                String offerToken = product.productId + ":base";
                found.add(new ProductDetails(product.productId, ProductType.SUBS,
                        Collections.singletonList(new ProductDetails.SubscriptionOfferDetails(offerToken))));
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found));
    }

    /** Shows Play's purchase sheet; without a payment the flow ends with USER_CANCELED and no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Purchase paid = PlayAccountStandIn.takePayment(productId);
        if (paid == null) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "No payment was made."), null));
        } else {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(paid)));
        }
        return result(BillingResponseCode.OK, "");
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }
}
