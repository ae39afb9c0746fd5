package details;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import app.purchase.BillingManager;
import app.purchase.PurchaseState;
import app.ui.Event;

import kotlin.jvm.functions.Function1;

/** Hands the product details Play found to the handler; a failed query ends as an Error. */
public final class ProductDetailsCallback implements ProductDetailsResponseListener {
    public final Function1 handler;
    public final BillingManager manager;

    public ProductDetailsCallback(int id, Function1 handler, BillingManager manager) {
        this.handler = handler;
        this.manager = manager;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            handler.invoke(productDetailsList);
        } else {
            manager.stateFlow.setValue(new Event<>(PurchaseState.Error.INSTANCE));
        }
    }
}
