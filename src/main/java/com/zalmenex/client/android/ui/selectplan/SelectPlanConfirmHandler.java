/*
 * A one-argument callback that hands a confirmed subscription plan to the select-plan fragment's
 * showPlanFrequency.
 */
package com.zalmenex.client.android.ui.selectplan;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.model.SubscriptionPlan;

public final class SelectPlanConfirmHandler extends Lambda implements Function1 {
    public final SelectPlanFragment fragment;

    @Override
    public final Object invoke(Object item) {
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) item;
        Intrinsics.checkNotNullParameter(subscriptionPlan, "it");
        // Unlike the change-plan handlers, this calls an instance method on the fragment rather
        // than a static helper. The outcome matches SelectPlanSelectHandler.
        this.fragment.showPlanFrequency(subscriptionPlan);
        return Unit.INSTANCE;
    }

    public SelectPlanConfirmHandler(SelectPlanFragment selectPlanFragment) {
        super(1);
        this.fragment = selectPlanFragment;
    }
}
