/*
 * Shows a confirmation snackbar on the forgot-password fragment when it receives true, and does
 * nothing when it receives false. invoke unboxes its first argument as a Boolean, and create
 * copies the lambda with that value stored in resetSent. invokeSuspend then reads the flag, builds
 * the snackbar from the fragment's binding root and returns Unit. Each value gets its own copy, so
 * resetSent never carries over from one call to the next.
 */
package app.forgotpassword;

import android.view.View;

import app.ui.BaseFragment;

import com.google.android.material.snackbar.Snackbar;
import com.zalmenex.client.android.ui.forgotpassword.ForgotPasswordFragment;

import app.util.CoroutineUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.ui.binding.LoadingFormBaseBinding;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.LazyUtils;

import app.ui.effects.IgnoreViewClick;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zalmenex.client.android.ui.forgotpassword.ForgotPasswordFragment$collectData$1$1", f = "ForgotPasswordFragment.kt", l = {}, m = "invokeSuspend")
public final class ResetSnackbarLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; the constructor leaves it false.
    public boolean resetSent;
    public final ForgotPasswordFragment fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        if (this.resetSent) {
            BaseFragment baseFragment = this.fragment;
            // The binding must be a LoadingFormBaseBinding or the cast throws ClassCastException;
            // its root view supplies both the resources and the snackbar anchor.
            View root = ((LoadingFormBaseBinding) baseFragment.getBinding()).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            String string = root.getResources().getString(com.zalmenex.client.android.R.string.message_reset_password);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(messageRes)");
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make(root, string, 0);
            snackbar.getView();
            snackbar.setTextColor(LazyUtils.getColor(root, com.zalmenex.client.android.R.color.text_color));
            snackbar.setActionTextColor(LazyUtils.getColor(root, com.zalmenex.client.android.R.color.color_action_snack_bar));
            snackbar.setBackgroundTint(LazyUtils.getColor(root, com.zalmenex.client.android.R.color.background_snackbar));
            // The dismiss label comes from a string resource, and IgnoreViewClick is passed as its
            // click handler.
            LazyUtils.setAction(snackbar, com.zalmenex.client.android.R.string.action_dismiss, IgnoreViewClick.INSTANCE);
            snackbar.show();
        }
        return Unit.INSTANCE;
    }

    public ResetSnackbarLambda(ForgotPasswordFragment forgotPasswordFragment, Continuation<? super ResetSnackbarLambda> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ResetSnackbarLambda resetSnackbarLambda = new ResetSnackbarLambda(this.fragment, (Continuation) continuation);
        resetSnackbarLambda.resetSent = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) resetSnackbarLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Boolean first argument throws ClassCastException before any copy is made.
        return ((ResetSnackbarLambda) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
