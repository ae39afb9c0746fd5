package restore;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.purchase.BillingManager;
import app.purchase.PurchaseState;
import app.ui.Event;

/** The subscription the Play account holds (to verify again), or Empty when it holds none. */
public final class RestoreCallback implements PurchasesResponseListener {
    public final BillingManager manager;

    public RestoreCallback(int id, BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            manager.stateFlow.setValue(new Event<>(PurchaseState.Error.INSTANCE));
        } else if (purchases.isEmpty()) {
            manager.stateFlow.setValue(new Event<>(PurchaseState.Empty.INSTANCE));
        } else {
            manager.stateFlow.setValue(new Event<>(new PurchaseState.Purchased(purchases.get(0))));
        }
    }
}
