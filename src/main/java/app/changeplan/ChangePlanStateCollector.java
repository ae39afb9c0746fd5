/*
 * Reacts to each change-plan state the view model emits. A Success state shows a long confirmation
 * snackbar on the fragment's root view and then leaves the screen. A Loaded state hands its plans
 * to the fragment's list adapter, and any other state, such as Idle, is ignored. create stores the
 * emitted state in a fresh instance for invokeSuspend to read, so each emission is handled by its
 * own instance.
 */
package app.changeplan;

import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.changeplan.ChangePlanFragment;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.ui.binding.PlanBindingBase;
import app.util.CoroutineUtils;
import ui.selectplan.PlanAdapter;
import app.ui.BaseFragment;
import util.LazyUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zalmenex.client.android.ui.changeplan.ChangePlanFragment$collectData$1$1", f = "ChangePlanFragment.kt", l = {}, m = "invokeSuspend")
public final class ChangePlanStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    // Emitted value for this instance, set only by create.
    public Object state;
    public final ChangePlanFragment fragment;

    public ChangePlanStateCollector(ChangePlanFragment changePlanFragment, Continuation<? super ChangePlanStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = changePlanFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChangePlanStateCollector changePlanStateCollector = new ChangePlanStateCollector(this.fragment, (Continuation) continuation);
        changePlanStateCollector.state = obj;
        return (Continuation<Unit>) (Continuation) changePlanStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChangePlanStateCollector) (Object) create((ChangePlanViewModel.ChangePlanState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        ChangePlanViewModel.ChangePlanState changePlanState = (ChangePlanViewModel.ChangePlanState) this.state;
        // Success is a singleton, so equality against Success.INSTANCE picks out the success case;
        // Loaded is matched by type because each one carries its own plan list.
        if (Intrinsics.areEqual(changePlanState, ChangePlanViewModel.ChangePlanState.Success.INSTANCE)) {
            ChangePlanFragment changePlanFragment = this.fragment;
            View view = ((PlanBindingBase) changePlanFragment.getBinding()).getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            String message = view.getResources().getString(R.string.message_change_subscription_successful);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(messageRes)");
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make(view, message, 0);
            snackbar.getView();
            // Text, action-text and background colours are resolved from resources against the
            // root view.
            snackbar.setTextColor(LazyUtils.getColor(view, R.color.text_color));
            snackbar.setActionTextColor(LazyUtils.getColor(view, R.color.color_action_snack_bar));
            snackbar.setBackgroundTint(LazyUtils.getColor(view, R.color.background_snackbar));
            snackbar.show();
            // The snackbar is shown before the fragment is popped, so the message is queued before
            // navigation leaves the screen.
            BaseFragment.Companion.popBackStackDefault(this.fragment, null);
        } else if (changePlanState instanceof ChangePlanViewModel.ChangePlanState.Loaded) {
            ChangePlanFragment changePlanFragment2 = this.fragment;
            // The adapter receives the Loaded instance's list as it is; an empty list clears the
            // shown plans.
            changePlanFragment2.getAdapter().submitList(((ChangePlanViewModel.ChangePlanState.Loaded) changePlanState).plans);
        }
        return Unit.INSTANCE;
    }
}
