package subscription;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.purchase.BillingManager;
import app.purchase.ProductDetailsHandler;
import app.purchase.PurchaseState;
import app.purchase.SubscriptionPurchaseHandler;
import app.ui.BaseActivity;
import app.ui.Event;

/**
 * Starts the purchase of [subscriptionKey] once the Play account's subscriptions are known: a new subscription when it
 * holds none, a change of plan (replacing the one it holds) otherwise; one it already holds is handed on as purchased.
 */
public final class SubscriptionCallback implements PurchasesResponseListener {
    public final BillingManager manager;
    public final BaseActivity<?, ?> activity;
    public final String subscriptionKey;

    public SubscriptionCallback(BillingManager manager, BaseActivity<?, ?> activity, String subscriptionKey) {
        this.manager = manager;
        this.activity = activity;
        this.subscriptionKey = subscriptionKey;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            manager.stateFlow.setValue(new Event<>(PurchaseState.Error.INSTANCE));
            return;
        }
        Purchase held = purchases.isEmpty() ? null : purchases.get(0);
        if (held == null) {
            manager.queryProductDetails(subscriptionKey, new ProductDetailsHandler(manager, activity));
        } else if (held.getProducts().contains(subscriptionKey)) {
            manager.stateFlow.setValue(new Event<>(new PurchaseState.Purchased(held)));
        } else {
            BillingFlowParams.SubscriptionUpdateParams update = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(held.getPurchaseToken())
                    .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.WITH_TIME_PRORATION)
                    .build();
            manager.queryProductDetails(subscriptionKey, new SubscriptionPurchaseHandler(update, manager, activity));
        }
    }
}
