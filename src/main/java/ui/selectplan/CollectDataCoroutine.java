/*
 * Starts the select-plan screen's two collectors inside the coroutine scope it receives:
 * plan-state changes drive navigation or the plan list, and purchase results drive an error
 * snackbar or a subscribe request. Each of the three suspend blocks follows one pattern: create
 * builds a fresh instance for the same fragment and stores the incoming argument in result, invoke
 * runs create and then invokeSuspend, and invokeSuspend reads result back. The fragment reference
 * is the only state the blocks share, and both collectors are registered in order each time the
 * outer block runs.
 */
package ui.selectplan;

import android.view.View;

import app.purchase.BillingManager;
import app.purchase.PurchaseState;

import app.ui.binding.PlanBindingBase;

import kotlin.collections.CollectionsKt;

import com.google.android.material.snackbar.Snackbar;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.selectplan.SelectPlanFragment;

import app.util.CoroutineUtils;

import kotlin.coroutines.Continuation;

import app.ui.effects.LifecycleScopeHelper;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.BaseFragment;
import ui.selectplan.SelectPlanViewModel.PlanState;

import util.LazyUtils;

@DebugMetadata(c = "com.zalmenex.client.android.ui.selectplan.SelectPlanFragment$collectData$1", f = "SelectPlanFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the argument handed to create: the CoroutineScope here, and the emitted state in the
    // nested blocks; it is read only inside invokeSuspend.
    public Object result;
    public final SelectPlanFragment fragment;

    public CollectDataCoroutine(SelectPlanFragment selectPlanFragment, Continuation<? super CollectDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = selectPlanFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each run's argument separate, so the same block can be
        // invoked repeatedly without one run overwriting another's result.
        CollectDataCoroutine collectDataCoroutine = new CollectDataCoroutine(this.fragment, (Continuation) continuation);
        collectDataCoroutine.result = obj;
        return (Continuation<Unit>) (Continuation) collectDataCoroutine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke never runs this instance itself but resumes the fresh one with Unit, because the
        // real input travels in result rather than in the resume value.
        return ((CollectDataCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        SelectPlanFragment selectPlanFragment = this.fragment;
        // asStateFlow exposes the view model's state flow read-only, so this screen observes plan
        // states without being able to set them; the handler receives each value as a PlanState.
        LifecycleScopeHelper.collectEvent(coroutineScope, FlowKt.asStateFlow(selectPlanFragment.getSelectPlanViewModel().plansState), new CollectNavigationCoroutine(selectPlanFragment, null));
        // Purchase events come from the fragment's payment handler and are handed the same scope
        // as the plan-state collector.
        LifecycleScopeHelper.collectEvent(coroutineScope, selectPlanFragment.getPaymentHandler().purchaseEvents(), new CollectResultCoroutine(selectPlanFragment, null));
        return Unit.INSTANCE;
    }

    @DebugMetadata(c = "com.zalmenex.client.android.ui.selectplan.SelectPlanFragment$collectData$1$1", f = "SelectPlanFragment.kt", l = {}, m = "invokeSuspend")
    public static final class CollectNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object result;
        public final SelectPlanFragment fragment;

        public CollectNavigationCoroutine(SelectPlanFragment selectPlanFragment, Continuation<? super CollectNavigationCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = selectPlanFragment;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            CollectNavigationCoroutine collectNavigationCoroutine = new CollectNavigationCoroutine(this.fragment, (Continuation) continuation);
            collectNavigationCoroutine.result = obj;
            return (Continuation<Unit>) (Continuation) collectNavigationCoroutine;
        }

        @Override
        public final Object invoke(Object planState, Object continuation) {
            return ((CollectNavigationCoroutine) (Object) create((PlanState) planState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineUtils.throwOnFailure(obj);
            PlanState planState = (PlanState) this.result;
            // A completed state leaves this screen through the selectPlan_to_welcome action,
            // passing R.id.nav_main and TRUE where the limit-reached branch passes null; a loaded
            // state only refreshes the adapter's list, and idle changes nothing on screen.
            if (Intrinsics.areEqual(planState, PlanState.CompletedState.INSTANCE)) {
                SelectPlanFragment selectPlanFragment = this.fragment;
                BaseFragment.Companion.navigate(selectPlanFragment, R.id.selectPlan_to_welcome, null, R.id.nav_main, Boolean.TRUE, true, true);
            } else if (planState instanceof PlanState.LoadedState) {
                SelectPlanFragment selectPlanFragment2 = this.fragment;
                selectPlanFragment2.getPlansAdapter().submitList(((PlanState.LoadedState) planState).plans);
            } else if (planState instanceof PlanState.LimitReachedState) {
                BaseFragment.Companion.navigate(this.fragment, R.id.selectPlan_to_accountLimitReached, null, null, null, true, true);
            } else {
                Intrinsics.areEqual(planState, PlanState.IdleState.INSTANCE);
            }
            return Unit.INSTANCE;
        }
    }

    @DebugMetadata(c = "com.zalmenex.client.android.ui.selectplan.SelectPlanFragment$collectData$1$2", f = "SelectPlanFragment.kt", l = {}, m = "invokeSuspend")
    public static final class CollectResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public Object result;
        public final SelectPlanFragment fragment;

        public CollectResultCoroutine(SelectPlanFragment selectPlanFragment, Continuation<? super CollectResultCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.fragment = selectPlanFragment;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            CollectResultCoroutine collectResultCoroutine = new CollectResultCoroutine(this.fragment, (Continuation) continuation);
            collectResultCoroutine.result = obj;
            return (Continuation<Unit>) (Continuation) collectResultCoroutine;
        }

        @Override
        public final Object invoke(Object purchaseState, Object continuation) {
            return ((CollectResultCoroutine) (Object) create((PurchaseState) purchaseState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineUtils.throwOnFailure(obj);
            PurchaseState it = (PurchaseState) this.result;
            // Every purchase error shows the same generic msg_unknown_error text, whatever the
            // error holds; duration 0 is Snackbar.LENGTH_LONG, and all three colours are resolved
            // from the root view's resources.
            if (it instanceof PurchaseState.Error) {
                BaseFragment baseFragment = this.fragment;
                View root = ((PlanBindingBase) baseFragment.getBinding()).getRoot();
                String message = root.getResources().getString(R.string.msg_unknown_error);
                Snackbar snackbar = Snackbar.make(root, message, 0);
                snackbar.getView();
                snackbar.setTextColor(LazyUtils.getColor(root, R.color.text_color));
                snackbar.setActionTextColor(LazyUtils.getColor(root, R.color.color_action_snack_bar));
                snackbar.setBackgroundTint(LazyUtils.getColor(root, R.color.background_snackbar));
                snackbar.show();
            } else if (it instanceof PurchaseState.Purchased) {
                SelectPlanViewModel selectPlanViewModel = this.fragment.getSelectPlanViewModel();
                PurchaseState.Purchased success = (PurchaseState.Purchased) it;
                // Only the first product of the purchase is sent, and a purchase with no products
                // yields an empty product id rather than null, e.g. products [] gives productId
                // "".
                String firstProduct = (String) CollectionsKt.firstOrNull(success.purchase.getProducts());
                String productId = firstProduct == null ? "" : firstProduct;
                String purchaseToken = success.purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchase.purchaseToken");
                // The subscribe work is not run here but passed to requestRefresh with true,
                // packed with the view model, product id and token it needs.
                selectPlanViewModel.requestRefresh(true, new SubscribeCoroutine(selectPlanViewModel, productId, purchaseToken, null));
            }
            // Purchase states other than Error and Purchased fall through with no action.
            return Unit.INSTANCE;
        }
    }
}
