package updates;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.purchase.BillingManager;
import app.purchase.PurchaseState;
import app.ui.Event;

/** The end of a purchase flow: the purchase made, a flow left without one, or an error. */
public final class PurchasesUpdatedCallback implements PurchasesUpdatedListener {
    public final BillingManager manager;

    public PurchasesUpdatedCallback(int id, BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        PurchaseState state;
        if (code == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty()) {
            state = new PurchaseState.Purchased(purchases.get(0));
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            state = PurchaseState.Cancelled.INSTANCE;
        } else {
            state = PurchaseState.Error.INSTANCE;
        }
        manager.stateFlow.setValue(new Event<>(state));
    }
}
