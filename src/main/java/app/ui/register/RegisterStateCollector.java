/*
 * Acts on a single register state from the view model. A successful registration finishes
 * registration when the user's autoRenew is exactly TRUE, and otherwise opens the subscription
 * description screen. CheckSubscription starts a subscription check on the fragment's purchase
 * view model, Navigate opens the same description screen, and Idle does nothing. create puts the
 * state into a new instance, and invoke runs its body once with Unit.
 */
package app.ui.register;

import app.purchase.PurchaseViewModel;
import app.ui.BaseFragment;
import app.ui.effects.ResourceUtils;
import app.util.CoroutineUtils;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.register.RegisterFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zalmenex.client.android.ui.register.RegisterFragment$collectData$1$1", f = "RegisterFragment.kt", l = {}, m = "invokeSuspend")
public final class RegisterStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    public final RegisterFragment fragment;

    public RegisterStateCollector(RegisterFragment registerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = registerFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RegisterStateCollector registerStateCollector = new RegisterStateCollector(this.fragment, continuation);
        registerStateCollector.state = obj;
        return (Continuation<Unit>) (Continuation) registerStateCollector;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // A value that is not a RegisterState fails this cast with a ClassCastException before the
        // body runs.
        return ((RegisterStateCollector) (Object) create((app.ui.register.RegisterViewModel.RegisterState) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);

        RegisterViewModel.RegisterState state = (RegisterViewModel.RegisterState) this.state;
        if (state instanceof RegisterViewModel.RegisterState.RegisterAccountSuccess) {
            // autoRenew is compared with Boolean.TRUE through areEqual, so null takes the navigate
            // branch just as false does. For example, autoRenew null sends the user to the
            // subscription description screen instead of finishing.
            if (Intrinsics.areEqual(((RegisterViewModel.RegisterState.RegisterAccountSuccess) state).user.autoRenew, Boolean.TRUE)) {
                ResourceUtils.finishRegistration(this.fragment);
            } else {
                BaseFragment.Companion.navigate(this.fragment, R.id.register_to_subscriptionDescription, null, Integer.valueOf(R.id.nav_main), true, true, true);
            }
        } else {
            // Idle and any state type not matched below fall through, and the body returns Unit
            // without doing anything.
            if (!Intrinsics.areEqual(state, RegisterViewModel.RegisterState.Idle.INSTANCE)) {
                if (state instanceof RegisterViewModel.RegisterState.CheckSubscription) {
                    ((PurchaseViewModel) this.fragment.accountService.getValue()).checkSubscription();
                } else if (Intrinsics.areEqual(state, RegisterViewModel.RegisterState.Navigate.INSTANCE)) {
                    BaseFragment.Companion.navigate(this.fragment, R.id.register_to_subscriptionDescription, null, Integer.valueOf(R.id.nav_main), true, true, true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
