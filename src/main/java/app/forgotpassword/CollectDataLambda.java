/*
 * Runs as a two-argument coroutine lambda that starts collecting the view model's reset state for
 * the forgot-password fragment. invoke makes a fresh copy through create, which binds the
 * coroutine scope. It then runs invokeSuspend once, and that body passes the scope, the resetState
 * flow and a ResetSnackbarLambda tied to the same fragment to LifecycleScopeHelper.collectEvent.
 * Copies share only the fragment and view model references.
 */
package app.forgotpassword;

import com.zalmenex.client.android.ui.forgotpassword.ForgotPasswordFragment;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.effects.LifecycleScopeHelper;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import app.util.CoroutineUtils;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.zalmenex.client.android.ui.forgotpassword.ForgotPasswordFragment$collectData$1", f = "ForgotPasswordFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectDataLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Null until create sets it; invokeSuspend casts it to CoroutineScope, so it must hold a scope
    // by then.
    public Object scope;
    public final ForgotPasswordFragment fragment;
    public final ForgotPasswordViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        // The snackbar lambda is built with a null continuation; its own invoke copies it through
        // create for each value it receives.
        LifecycleScopeHelper.collectEvent((CoroutineScope) scope, this.viewModel.resetState, new ResetSnackbarLambda(this.fragment, null));
        return Unit.INSTANCE;
    }

    public CollectDataLambda(ForgotPasswordViewModel forgotPasswordViewModel, ForgotPasswordFragment forgotPasswordFragment, Continuation<? super CollectDataLambda> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = forgotPasswordViewModel;
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CollectDataLambda collectDataLambda = new CollectDataLambda(this.viewModel, this.fragment, (Continuation) continuation);
        collectDataLambda.scope = obj;
        return (Continuation<Unit>) (Continuation) collectDataLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CollectDataLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
