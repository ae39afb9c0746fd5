/*
 * Starts data collection for the change-plan screen. When invoked with a coroutine scope, it
 * registers two collectors in that scope. One sends the view model's state flow to
 * ChangePlanStateCollector, and the other sends the subscription view model's events to
 * PurchaseResultCollector. Each invoke builds a fresh instance through create, which stores the
 * scope that invokeSuspend later reads, so create must run before invokeSuspend.
 */
package app.changeplan;

import com.zalmenex.client.android.ui.changeplan.ChangePlanFragment;

import app.util.CoroutineUtils;
import app.ui.effects.LifecycleScopeHelper;
import kotlinx.coroutines.flow.StateFlow;
import subscription.SubscriptionViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zalmenex.client.android.ui.changeplan.ChangePlanFragment$collectData$1", f = "ChangePlanFragment.kt", l = {}, m = "invokeSuspend")
public final class ChangePlanCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    // Receiver scope, set only by create; it is null on an instance built only through the
    // constructor.
    public Object scope;
    public final ChangePlanFragment fragment;

    public ChangePlanCollector(ChangePlanFragment changePlanFragment, Continuation<? super ChangePlanCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = changePlanFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChangePlanCollector changePlanCollector = new ChangePlanCollector(this.fragment, (Continuation) continuation);
        changePlanCollector.scope = obj;
        return (Continuation<Unit>) (Continuation) changePlanCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each invocation's scope separate, and invokeSuspend runs
        // at once and returns Unit without suspending.
        return ((ChangePlanCollector) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        ChangePlanViewModel changePlanViewModel = (ChangePlanViewModel) this.fragment.getViewModel();
        StateFlow stateFlow = changePlanViewModel.stateFlow;
        SuspendLambda suspendLambda = new ChangePlanStateCollector(this.fragment, null);
        // Both registrations happen one after the other in this body, which does not wait on
        // either flow before returning.
        LifecycleScopeHelper.collectEvent(coroutineScope, stateFlow, (Function2) suspendLambda);
        LifecycleScopeHelper.collectEvent(coroutineScope, this.fragment.getSubscriptionViewModel().getEvents(), new PurchaseResultCollector(this.fragment, null));
        return Unit.INSTANCE;
    }
}
