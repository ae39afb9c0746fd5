/*
 * Part of the Play Billing stand-in (see BillingClient): the Play account's purchases. The account starts with none
 * and pays for nothing; only a test calls these methods, to make Play report a purchase.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayAccountStandIn {
    private static final List<Purchase> owned = new ArrayList<>();
    private static final Map<String, Purchase> payments = new HashMap<>();

    private PlayAccountStandIn() {
    }

    /** Test hook: the account already holds [purchase] (queryPurchasesAsync reports it). */
    public static synchronized void own(Purchase purchase) {
        owned.add(purchase);
    }

    /** Test hook: the next purchase flow for the purchase's product is paid and ends with [purchase]. */
    public static synchronized void payNextPurchase(Purchase purchase) {
        for (String product : purchase.getProducts()) payments.put(product, purchase);
    }

    /** Test hook: back to an account with no purchases. */
    public static synchronized void reset() {
        owned.clear();
        payments.clear();
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(owned);
    }

    static synchronized Purchase takePayment(String productId) {
        Purchase paid = payments.remove(productId);
        if (paid != null) owned.add(paid);
        return paid;
    }
}
