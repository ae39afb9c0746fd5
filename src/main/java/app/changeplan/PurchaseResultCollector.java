/*
 * Handles each purchase result the subscription view model emits on the change-plan screen. An
 * Error shows a long generic-error snackbar. An already acknowledged Purchased result shows the
 * success snackbar and pops the screen. A Purchased result that is not yet acknowledged is passed
 * to the change-plan view model with its token and first product id. Other result types do
 * nothing, and create stores each result in a fresh instance for invokeSuspend to read.
 */
package app.changeplan;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.changeplan.ChangePlanFragment;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.ui.binding.PlanBindingBase;
import app.util.CoroutineUtils;
import app.purchase.PurchaseState;
import app.ui.BaseFragment;
import util.LazyUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zalmenex.client.android.ui.changeplan.ChangePlanFragment$collectData$1$2", f = "ChangePlanFragment.kt", l = {}, m = "invokeSuspend")
public final class PurchaseResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    // Emitted purchase state, set only by create.
    public Object result;
    public final ChangePlanFragment fragment;

    public PurchaseResultCollector(ChangePlanFragment changePlanFragment, Continuation<? super PurchaseResultCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = changePlanFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PurchaseResultCollector purchaseResultCollector = new PurchaseResultCollector(this.fragment, (Continuation) continuation);
        purchaseResultCollector.result = obj;
        return (Continuation<Unit>) (Continuation) purchaseResultCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PurchaseResultCollector) (Object) create((PurchaseState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        PurchaseState purchaseState = (PurchaseState) this.result;
        // Error is checked first; a state matching neither branch falls through to return Unit.
        if (purchaseState instanceof PurchaseState.Error) {
            ChangePlanFragment changePlanFragment = this.fragment;
            View view = ((PlanBindingBase) changePlanFragment.getBinding()).getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            String message = view.getResources().getString(R.string.msg_unknown_error);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(messageRes)");
            Snackbar snackbar = Snackbar.make(view, message, 0);
            snackbar.getView();
            snackbar.setTextColor(LazyUtils.getColor(view, R.color.text_color));
            snackbar.setActionTextColor(LazyUtils.getColor(view, R.color.color_action_snack_bar));
            snackbar.setBackgroundTint(LazyUtils.getColor(view, R.color.background_snackbar));
            snackbar.show();
        } else if (purchaseState instanceof PurchaseState.Purchased) {
            PurchaseState.Purchased success = (PurchaseState.Purchased) purchaseState;
            // Acknowledgement decides the path: only an acknowledged purchase closes the screen
            // here, while an unacknowledged one stays on screen and goes to the view model.
            if (success.purchase.isAcknowledged()) {
                ChangePlanFragment changePlanFragment2 = this.fragment;
                View view2 = ((PlanBindingBase) changePlanFragment2.getBinding()).getRoot();
                Intrinsics.checkNotNullExpressionValue(view2, "binding.root");
                String message2 = view2.getResources().getString(R.string.message_change_subscription_successful);
                Intrinsics.checkNotNullExpressionValue(message2, "resources.getString(messageRes)");
                Snackbar snackbar2 = Snackbar.make(view2, message2, 0);
                snackbar2.getView();
                snackbar2.setTextColor(LazyUtils.getColor(view2, R.color.text_color));
                snackbar2.setActionTextColor(LazyUtils.getColor(view2, R.color.color_action_snack_bar));
                snackbar2.setBackgroundTint(LazyUtils.getColor(view2, R.color.background_snackbar));
                snackbar2.show();
                BaseFragment.Companion.popBackStackDefault(this.fragment, null);
            } else {
                ChangePlanViewModel changePlanViewModel = (ChangePlanViewModel) this.fragment.getViewModel();
                // Only the first product id is sent. A purchase with products [a, b] sends a, and
                // one with no products sends an empty string in place of null.
                String str = (String) CollectionsKt.firstOrNull(success.purchase.getProducts());
                if (str == null) {
                    str = "";
                }
                String purchaseToken = success.purchase.getPurchaseToken();
                Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchase.purchaseToken");
                // Dereferences the view model, so a null one fails here with NullPointerException
                // before the request is built.
                changePlanViewModel.getClass();
                // requestRefresh receives true and a VerifyPurchaseCoroutine built from the view
                // model, the token and the product id; this branch makes no UI change itself.
                changePlanViewModel.requestRefresh(true, new VerifyPurchaseCoroutine(changePlanViewModel, purchaseToken, str));
            }
        }
        return Unit.INSTANCE;
    }
}
