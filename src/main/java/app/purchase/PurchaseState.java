package app.purchase;

import com.android.billingclient.api.Purchase;

public abstract class PurchaseState {
    public static final class Idle extends PurchaseState {
        public static final Idle INSTANCE = new Idle();
    }
    public static final class Empty extends PurchaseState {
        public static final Empty INSTANCE = new Empty();
    }
    public static final class Purchased extends PurchaseState {
        public final Purchase purchase;
        public Purchased(Purchase purchase) {
            this.purchase = purchase;
        }
    }
}
