package app.purchase;

import com.android.billingclient.api.Purchase;

/**
 * The states without data are singletons, so they can be matched by identity or type.
 */
public abstract class PurchaseState {
    /**
     * The flow's first value, set before any billing result.
     */
    public static final class Idle extends PurchaseState {
        public static final Idle INSTANCE = new Idle();
    }
    /** The subscription the account held has run out. */
    public static final class Expired extends PurchaseState {
        public static final Expired INSTANCE = new Expired();
    }
    /**
     * A product query that returned no products.
     */
    public static final class Empty extends PurchaseState {
        public static final Empty INSTANCE = new Empty();
    }
    /**
     * The only state that carries data; a new instance for each purchase.
     */
    public static final class Purchased extends PurchaseState {
        public final Purchase purchase;
        public Purchased(Purchase purchase) {
            this.purchase = purchase;
        }
    }
    // The account screens' check of the device's Play purchases: under way, and done without a purchase.
    public static final class Loading extends PurchaseState {
        public static final Loading INSTANCE = new Loading();
    }
    public static final class Ready extends PurchaseState {
        public static final Ready INSTANCE = new Ready();
    }
    /** A purchase flow or query that failed. */
    public static final class Error extends PurchaseState {
        public static final Error INSTANCE = new Error();
    }
    /** A purchase flow that ended without a purchase. */
    public static final class Cancelled extends PurchaseState {
        public static final Cancelled INSTANCE = new Cancelled();
    }
}
