/*
 * Wraps a Play Billing client for subscription products and publishes purchase outcomes as
 * one-shot events in a state flow. Owned-subscription and product-details queries run
 * asynchronously, and their replies go to callback objects built with this manager. Product
 * details reach a caller-supplied function, such as the purchase handlers, which use the public
 * billingClient and stateFlow fields directly. Outside callers see the flow only as a read-only
 * view that starts at Idle.
 */
package app.purchase;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import details.ProductDetailsCallback;

import restore.RestoreCallback;

import subscription.SubscriptionCallback;

import app.ui.BaseActivity;
import app.ui.Event;

import updates.PurchasesUpdatedCallback;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingClient;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.functions.Function1;

public final class BillingManager {

    /**
     * Public so the purchase handlers can launch flows on it; it is built with the listener for
     * purchase updates.
     */
    public final BillingClient billingClient;
    /**
     * Holds the latest Event, and each write replaces the current value, since a StateFlow keeps
     * only one.
     */
    public final MutableStateFlow stateFlow;

    public BillingManager(final Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        stateFlow = StateFlowKt.MutableStateFlow(new Event<>(PurchaseState.Idle.INSTANCE));
        final PurchasesUpdatedCallback callback = new PurchasesUpdatedCallback(5, this);
        billingClient = BillingClient.newBuilder(context).setListener(callback).enablePendingPurchases().build();
    }

    /**
     * Turns one product into the single-element list a billing flow needs, using the first
     * subscription offer's token when there is one. For example, a product with offers A and B
     * gets A's token, and one whose offer list is null or empty gets no token. Calling getClass
     * makes a null manager throw before any work.
     */
    public static final List toProductParams(final BillingManager manager, final ProductDetails productDetail) {
        ProductDetails.SubscriptionOfferDetails offerDetail = null;
        String token = null;
        ArrayList offerDetailsList;
        manager.getClass();
        offerDetailsList = productDetail.getSubscriptionOfferDetails() == null ? null : new ArrayList(productDetail.getSubscriptionOfferDetails());
        if (offerDetailsList != null && (offerDetail = (ProductDetails.SubscriptionOfferDetails) CollectionsKt.firstOrNull(offerDetailsList)) != null) {
            token = offerDetail.getOfferToken();
        }
        BillingFlowParams.ProductDetailsParams.Builder pbuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        pbuilder.setProductDetails(productDetail);
        if (token != null) {
            pbuilder.setOfferToken(token);
        }
        return CollectionsKt.listOf(pbuilder.build());
    }

    /**
     * Requests details for the one subscription product with this id. The handler is not called
     * here; it is wrapped in a ProductDetailsCallback and passed to the asynchronous query.
     */
    public final void queryProductDetails(final String subscriptionId, final Function1<? super List<ProductDetails>, kotlin.Unit> handler) {
        QueryProductDetailsParams.Builder pbuilder = QueryProductDetailsParams.newBuilder();
        QueryProductDetailsParams.Product.Builder sbuilder = QueryProductDetailsParams.Product.newBuilder();
        sbuilder.setProductType("subs");
        sbuilder.setProductId(subscriptionId);
        List<QueryProductDetailsParams.Product> productList = CollectionsKt.listOf(sbuilder.build());
        pbuilder.setProductList(productList);
        final QueryProductDetailsParams params = pbuilder.build();
        final BillingClient bclient = billingClient;
        final ProductDetailsCallback pdlistener = new ProductDetailsCallback(2, handler, this);
        bclient.queryProductDetailsAsync(params, pdlistener);
    }

    /**
     * Queries owned subscriptions; the reply goes to a RestoreCallback bound to this manager.
     */
    public final void restorePurchases() {
        final BillingClient bclient = billingClient;
        final QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        final RestoreCallback callback = new RestoreCallback(12, this);
        bclient.queryPurchasesAsync(params, callback);
    }

    /**
     * Runs the same query as restorePurchases, but the reply goes to a SubscriptionCallback that
     * also gets the activity and key. A null key throws before any query starts.
     */
    public final void observeSubscription(final BaseActivity<?, ?> state, final String subscriptionKey) {
        Intrinsics.checkNotNullParameter(subscriptionKey, "subscriptionKey");
        final BillingClient bclient = billingClient;
        final QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
        final SubscriptionCallback callback = new SubscriptionCallback(this, state, subscriptionKey);
        bclient.queryPurchasesAsync(params, callback);
    }

    /**
     * A read-only view, so only code holding the stateFlow field can set values.
     */
    public final StateFlow getStateFlow() {
        MutableStateFlow purchaseState = stateFlow;
        return FlowKt.asStateFlow(purchaseState);
    }

    /** Buys the subscription [productCode] (or changes to it from the one the Play account holds). */
    public final void startPurchase(final BaseActivity<?, ?> activity, final String productCode) {
        // Begins with the owned-subscriptions query, not a billing flow; what follows rests on
        // SubscriptionCallback.
        observeSubscription(activity, productCode);
    }

    /** The results of purchase flows and purchase queries, as events (each to be handled once). */
    public final StateFlow<Event<PurchaseState>> purchaseEvents() {
        return getStateFlow();
    }
}
