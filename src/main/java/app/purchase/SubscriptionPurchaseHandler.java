/*
 * Works like ProductDetailsHandler, but the billing flow it launches carries
 * SubscriptionUpdateParams, so Play treats the purchase as a change from the existing subscription
 * those params describe. A non-empty list buys its first product; an empty list posts an Empty
 * event.
 */
package app.purchase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.BaseActivity;
import app.ui.Event;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingFlowParams;

import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.functions.Function1;

public final class SubscriptionPurchaseHandler extends Lambda implements Function1 {
    /**
     * Describes the subscription being replaced; it is set on every flow this handler launches.
     */
    public final BillingFlowParams.SubscriptionUpdateParams params;
    public final BillingManager manager;
    public final BaseActivity<?, ?> state;
    public SubscriptionPurchaseHandler(BillingFlowParams.SubscriptionUpdateParams params, BillingManager manager, BaseActivity<?, ?> state) {
        super(1);
        this.params = params;
        this.manager = manager;
        this.state = state;
    }
    @Override
    public final Object invoke(Object value) {
        List<ProductDetails> productDetailsList = (List<ProductDetails>) value;
        // A null list throws here rather than being treated as empty.
        Intrinsics.checkNotNullParameter(productDetailsList, "it");
        if (!productDetailsList.isEmpty()) {
            BillingFlowParams.Builder billingParamsBuilder = BillingFlowParams.newBuilder();
            // Важно: добавляем SubscriptionParams!
            billingParamsBuilder.setSubscriptionUpdateParams(params);
            // Only the first product is used, and toProductParams supplies its first offer's
            // token.
            List<BillingFlowParams.ProductDetailsParams> productParams = BillingManager.toProductParams(manager, productDetailsList.get(0));
            billingParamsBuilder.setProductDetailsParamsList(new ArrayList(productParams));
            BillingFlowParams billingParams = billingParamsBuilder.build();
            manager.billingClient.launchBillingFlow(state, billingParams);
        } else {
            manager.stateFlow.setValue(new Event<>(PurchaseState.Empty.INSTANCE));
        }
        return kotlin.Unit.INSTANCE;
    }
}
