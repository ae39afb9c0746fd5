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

import o4.i_2;

import pb.t_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import z2.e_2;
import z2.g_2;
import z2.h_2;
import z2.k_2;

import kotlin.jvm.functions.Function1;

public final class BillingManager {

    public final z2.a_2 billingClient;
    public final MutableStateFlow stateFlow;

    public BillingManager(final Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        stateFlow = a2.a_2.t0(new Event<>(PurchaseState.Idle.INSTANCE));
        final PurchasesUpdatedCallback callback = new PurchasesUpdatedCallback(5, this);
        billingClient = new z2.a_2(true, context, callback);
    }

    public static final List toProductParams(final BillingManager manager, final e_2 productDetail) {
        e_2.c offerDetail = null;
        String token = null;
        ArrayList offerDetailsList;
        manager.getClass();
        offerDetailsList = productDetail.g;
        if (offerDetailsList != null && (offerDetail = (e_2.c) t_2.G0(offerDetailsList)) != null) {
            token = offerDetail.a;
        }
        z2.c.b_2.a_2 pbuilder = new z2.c.b_2.a_2();
        pbuilder.a = productDetail;
        if (productDetail.a() != null) {
            productDetail.a().getClass();
            pbuilder.b = productDetail.a().a;
        }
        if (token != null) {
            pbuilder.b = token;
        }
        if (pbuilder.a == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        } else if (pbuilder.b == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        return d4.a_2.b0(new z2.c.b_2(pbuilder));
    }

    public final void queryProductDetails(final String subscriptionId, final Function1<? super List<e_2>, ob.l_2> handler) {
        g_2.a_2 pbuilder = new g_2.a_2();
        g_2.b_2.a_2 sbuilder = new g_2.b_2.a_2();
        sbuilder.b = "subs";
        sbuilder.a = subscriptionId;
        List<g_2.b_2> productList = d4.a_2.b0(new g_2.b_2(sbuilder));
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        boolean hasOtherProductTypes = false;
        boolean hasSubscriptionProductType = false;
        for (g_2.b_2 item : productList) {
            hasOtherProductTypes |= item.b.equals("inapp");
            hasSubscriptionProductType |= item.b.equals("subs");
        }
        if (hasOtherProductTypes && hasSubscriptionProductType) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        pbuilder.a = o4.t_2.y(productList);
        final g_2 params = new g_2(pbuilder);
        final z2.a_2 bclient = billingClient;
        final ProductDetailsCallback pdlistener = new ProductDetailsCallback(2, handler, this);
        if (!bclient.F()) {
            pdlistener.b(z2.r_2.h, new ArrayList());
        } else if (!bclient.B) {
            i_2.f("BillingClient", "Querying product details is not supported.");
            pdlistener.b(z2.r_2.m, new ArrayList());
        } else {
            if (bclient.K(new z2.j_2(bclient, params, pdlistener, 2), 30000L, new k_2(1, pdlistener), bclient.I()) == null) {
                pdlistener.b(bclient.n != 0 && bclient.n != 3 ? z2.r_2.f : z2.r_2.h, new ArrayList());
            }
        }
    }

    public final void restorePurchases() {
        final z2.a_2 bclient = billingClient;
        h_2.a_2 pbuilder = new h_2.a_2();
        pbuilder.a = "subs";
        final h_2 params = pbuilder.a();
        final RestoreCallback callback = new RestoreCallback(12, this);
        bclient.H(params, callback);
    }

    public final void observeSubscription(final BaseActivity<?, ?> state, final String subscriptionKey) {
        Intrinsics.checkNotNullParameter(subscriptionKey, "subscriptionKey");
        final z2.a_2 bclient = billingClient;
        h_2.a_2 pbuilder = new h_2.a_2();
        pbuilder.a = "subs";
        final h_2 params = pbuilder.a();
        final SubscriptionCallback callback = new SubscriptionCallback(this, state, subscriptionKey);
        bclient.H(params, callback);
    }

    public final te.k_2 getStateFlow() {
        MutableStateFlow purchaseState = stateFlow;
        return new te.k_2<>(purchaseState);
    }
}
