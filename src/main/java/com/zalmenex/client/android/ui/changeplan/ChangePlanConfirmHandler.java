/*
 * A one-argument callback that forwards a confirmed subscription plan to the static
 * ChangePlanFragment.updatePlanFrequency, with the fragment it was built with as the target.
 */
package com.zalmenex.client.android.ui.changeplan;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.model.SubscriptionPlan;

public final class ChangePlanConfirmHandler extends Lambda implements Function1 {
    public final ChangePlanFragment fragment;

    @Override
    public final Object invoke(Object item) {
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) item;
        Intrinsics.checkNotNullParameter(subscriptionPlan, "it");
        // This is the same call ChangePlanSelectHandler makes, so confirming and selecting a plan
        // lead to the same frequency update.
        ChangePlanFragment.updatePlanFrequency(this.fragment, subscriptionPlan);
        return Unit.INSTANCE;
    }

    public ChangePlanConfirmHandler(ChangePlanFragment changePlanFragment) {
        super(1);
        this.fragment = changePlanFragment;
    }
}
