package app.purchase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.BaseActivity;
import app.ui.Event;

import java.util.ArrayList;
import java.util.List;

import pb.t_2;

import z2.e_2;

import kotlin.jvm.functions.Function1;

public final class SubscriptionPurchaseHandler extends Lambda implements Function1 {
    public final z2.c.c_2 params;
    public final BillingManager manager;
    public final BaseActivity<?, ?> state;
    public SubscriptionPurchaseHandler(z2.c.c_2 params, BillingManager manager, BaseActivity<?, ?> state) {
        super(1);
        this.params = params;
        this.manager = manager;
        this.state = state;
    }
    @Override
    public final Object o(Object value) {
        List<e_2> productDetailsList = (List<e_2>) value;
        Intrinsics.checkNotNullParameter(productDetailsList, "it");
        if (!productDetailsList.isEmpty()) {
            z2.c.a_2 billingParamsBuilder = new z2.c.a_2();
            // Важно: добавляем SubscriptionParams!
            z2.c.c_2.a_2 subBuilder = new z2.c.c_2.a_2();
            subBuilder.a = params.a;
            subBuilder.c = params.b;
            billingParamsBuilder.b = subBuilder;
            List<z2.c.b_2> productParams = BillingManager.toProductParams(manager, t_2.G0(productDetailsList));
            billingParamsBuilder.a = new ArrayList(productParams);
            z2.c billingParams = billingParamsBuilder.a();
            manager.billingClient.G(state, billingParams);
        } else {
            manager.stateFlow.setValue(new Event<>(PurchaseState.Empty.INSTANCE));
        }
        return ob.l_2.a;
    }
}
