package app.ui.register;

import app.billing.PurchaseState;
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
import pb.t_2;

@DebugMetadata(c = "com.zalmenex.client.android.ui.register.RegisterFragment$collectData$1$2", f = "RegisterFragment.kt", l = {}, m = "invokeSuspend")
public final class RegisterPurchaseCollector extends SuspendLambda implements Function2 {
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
        return registerPurchaseCollector;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        return ((RegisterPurchaseCollector) create((PurchaseState) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);

        PurchaseState purchaseState = (PurchaseState) this.state;
        if (Intrinsics.areEqual(purchaseState, PurchaseState.Completed.INSTANCE)) {
            BaseFragment.navigate$default(this.fragment, R.id.register_to_subscriptionDescription, null, Integer.valueOf(R.id.nav_main), true, 48);
        } else if (!Intrinsics.areEqual(purchaseState, PurchaseState.Idle.INSTANCE) && (purchaseState instanceof PurchaseState.Purchased)) {
            RegisterViewModel viewModel = (RegisterViewModel) this.fragment.viewModel.getValue();
            PurchaseState.Purchased purchased = (PurchaseState.Purchased) purchaseState;
            String productId = (String) t_2.I0(purchased.purchase.getProductIds());
            String id = productId == null ? "" : productId;
            String purchaseToken = purchased.purchase.getPurchaseToken();
            viewModel.requestRefresh(true, new VerifyPurchaseJob(viewModel, id, purchaseToken, null));
        }
        return Unit.INSTANCE;
    }
}
