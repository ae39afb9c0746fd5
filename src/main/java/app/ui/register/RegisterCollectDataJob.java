/*
 * Sets up the register screen's two flow collections in the scope this coroutine is created with.
 * The view model's state, exposed read-only, goes to RegisterStateCollector, and the purchase view
 * model's purchase state goes to RegisterPurchaseCollector. create copies the view model and
 * fragment into a new instance and stores the scope argument, which invokeSuspend then reads. The
 * body never suspends and returns Unit once both collections are registered.
 */
package app.ui.register;

import app.purchase.PurchaseViewModel;
import app.ui.effects.LifecycleScopeHelper;
import app.util.CoroutineUtils;
import com.zalmenex.client.android.ui.register.RegisterFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.zalmenex.client.android.ui.register.RegisterFragment$collectData$1", f = "RegisterFragment.kt", l = {}, m = "invokeSuspend")
public final class RegisterCollectDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final RegisterFragment fragment;
    public final RegisterViewModel viewModel;

    public RegisterCollectDataJob(RegisterViewModel registerViewModel, RegisterFragment registerFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = registerViewModel;
        this.fragment = registerFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RegisterCollectDataJob registerCollectDataJob = new RegisterCollectDataJob(this.viewModel, this.fragment, continuation);
        // invokeSuspend casts this field to CoroutineScope, so create must receive the scope
        // before the body runs.
        registerCollectDataJob.scope = obj;
        return (Continuation<Unit>) (Continuation) registerCollectDataJob;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RegisterCollectDataJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);

        final CoroutineScope coroutineScope = (CoroutineScope) scope;

        // Each collector is built with only the fragment and a null continuation; its own create
        // copies the fragment and stores the value passed to it as the state it acts on.
        LifecycleScopeHelper.collectEvent(coroutineScope, FlowKt.asStateFlow(viewModel.state),
                new RegisterStateCollector(fragment, null));

        // getValue on the fragment's accountService yields the PurchaseViewModel that supplies the
        // purchase state flow.
        LifecycleScopeHelper.collectEvent(coroutineScope, ((PurchaseViewModel) this.fragment.accountService.getValue()).purchaseState(),
                new RegisterPurchaseCollector(fragment, null));

        return Unit.INSTANCE;
    }
}
