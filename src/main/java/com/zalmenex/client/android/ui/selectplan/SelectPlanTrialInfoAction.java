/*
 * A one-argument callback that navigates from the select-plan fragment along
 * selectPlan_to_HowTrialWork. It carries the chosen subscription plan in the arguments bundle.
 */
package com.zalmenex.client.android.ui.selectplan;

import app.ui.BaseFragment;

import com.zalmenex.client.android.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import androidx.core.os.BundleKt;

import app.model.SubscriptionPlan;

public final class SelectPlanTrialInfoAction extends Lambda implements Function1 {
    public final SelectPlanFragment fragment;

    @Override
    public final Object invoke(Object item) {
        SubscriptionPlan subscriptionPlan = (SubscriptionPlan) item;
        Intrinsics.checkNotNullParameter(subscriptionPlan, "it");
        // The plan object itself goes under EXTRA_PLAN, so it must be a type a Bundle can hold, or
        // bundleOf throws IllegalArgumentException. The two trailing true flags pass unchanged to
        // BaseFragment's navigate.
        BaseFragment.Companion.navigate(this.fragment, R.id.selectPlan_to_HowTrialWork, BundleKt.bundleOf(new Pair<>("EXTRA_PLAN", subscriptionPlan)), null, null, true, true);
        return Unit.INSTANCE;
    }

    public SelectPlanTrialInfoAction(SelectPlanFragment selectPlanFragment) {
        super(1);
        this.fragment = selectPlanFragment;
    }
}
