/*
 * Runs a login check as a coroutine body bound to an AccountViewModel: invoke builds a fresh
 * instance through create and runs invokeSuspend at once with Unit. The body reads the
 * repository's cached user and publishes to isLoading whether one exists. Only when a cached user
 * exists does it launch GetUserCoroutine on the same view model. Nothing in the body suspends, so
 * it completes in a single pass and returns Unit.
 */
package account;

import app.model.UserSession;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.CoroutineUtils;

@DebugMetadata(c = "com.zalmenex.client.android.ui.account.AccountViewModel$checkLogin$1", f = "AccountViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckLoginContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public CheckLoginContinuation(AccountViewModel viewModel, Continuation<? super CheckLoginContinuation> continuation) {
        // Arity 2 matches the Function2 shape of (scope, continuation) that invoke receives.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    public CheckLoginContinuation(AccountViewModel viewModel) {
        this(viewModel, null);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckLoginContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke gets a new instance from create, so no state carries over between runs; only
        // the view model reference is shared.
        return ((CheckLoginContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        UserSession session = this.viewModel.userRepository.getCachedUser();
        // isLoading becomes true only when a cached user exists; with no cached user it is set
        // false and no fetch is started.
        this.viewModel.isLoading.setValue(session != null);
        if (session != null) {
            AccountViewModel accountViewModel = this.viewModel;
            accountViewModel.getClass();
            accountViewModel.launch(false, new GetUserCoroutine(accountViewModel, null));
        }
        return Unit.INSTANCE;
    }
}
