/*
 * Acts on a single purchase state for the register screen. Ready navigates to the subscription
 * description destination. Purchased asks the register view model to refresh with a verification
 * job built from the first product id and the purchase token. Idle and any other state do nothing.
 * create stores the incoming state in a fresh instance, and invoke runs that instance's body once
 * with Unit.
 */
package app.ui.register;

import app.purchase.PurchaseState;
import app.ui.BaseFragment;
import app.util.CoroutineUtils;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.register.RegisterFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "com.zalmenex.client.android.ui.register.RegisterFragment$collectData$1$2", f = "RegisterFragment.kt", l = {}, m = "invokeSuspend")
public final class RegisterPurchaseCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public final RegisterFragment fragment;

    public RegisterPurchaseCollector(RegisterFragment registerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = registerFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RegisterPurchaseCollector registerPurchaseCollector = new RegisterPurchaseCollector(this.fragment, continuation);
        registerPurchaseCollector.state = obj;
        return (Continuation<Unit>) (Continuation) registerPurchaseCollector;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // A value that is not a PurchaseState fails this cast with a ClassCastException before the
        // body runs.
        return ((RegisterPurchaseCollector) (Object) create((PurchaseState) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);

        PurchaseState purchaseState = (PurchaseState) this.state;
        if (Intrinsics.areEqual(purchaseState, PurchaseState.Ready.INSTANCE)) {
            // Uses the same register_to_subscriptionDescription action, nav_main id and three true
            // flags as RegisterStateCollector; BaseFragment.navigate decides what each argument
            // means.
            BaseFragment.Companion.navigate(this.fragment, R.id.register_to_subscriptionDescription, null, Integer.valueOf(R.id.nav_main), true, true, true);
        } else if (!Intrinsics.areEqual(purchaseState, PurchaseState.Idle.INSTANCE) && (purchaseState instanceof PurchaseState.Purchased)) {
            RegisterViewModel viewModel = this.fragment.getViewModel();
            // This cast holds because the branch is entered only when the instanceof test above
            // passes.
            PurchaseState.Purchased purchased = (PurchaseState.Purchased) purchaseState;
            String productId = CollectionsKt.firstOrNull(purchased.purchase.getProducts());
            // An empty product list falls back to an empty string. For example, products [] gives
            // an empty id, while ["plan_a", "plan_b"] gives "plan_a".
            String id = productId == null ? "" : productId;
            String purchaseToken = purchased.purchase.getPurchaseToken();
            // Passes true and a VerifyPurchaseJob holding the view model, product id and token;
            // RefreshTokenViewModel.requestRefresh decides how the job is run.
            viewModel.requestRefresh(true, new VerifyPurchaseJob(viewModel, id, purchaseToken, null));
        }
        return Unit.INSTANCE;
    }
}
