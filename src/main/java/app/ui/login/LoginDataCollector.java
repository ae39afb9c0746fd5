/*
 * Starts the login screen's two collectors against the coroutine scope it is invoked with.
 * Purchase states from the fragment's PurchaseViewModel go to SubscriptionStateCollector, and the
 * login view model's uiState2 flow, exposed read-only, goes to LoginEventCollector. Both
 * registrations go through LifecycleScopeHelper.collectEvent, and invokeSuspend returns Unit with
 * no suspension point of its own.
 */
package app.ui.login;

import app.util.CoroutineUtils;
import app.purchase.PurchaseViewModel;
import app.ui.effects.LifecycleScopeHelper;
import com.zalmenex.client.android.ui.login.LoginFragment;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmenex.client.android.ui.login.LoginFragment$collectData$1", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class LoginDataCollector extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LoginFragment fragment;
    public final LoginViewModel viewModel;
    // The receiver scope is stored here by create and read in invokeSuspend, so the body must run
    // on an instance built through create or invoke.
    public Object scope;

    public LoginDataCollector(LoginFragment loginFragment, LoginViewModel loginViewModel, Continuation<? super LoginDataCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = loginFragment;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        LoginDataCollector loginDataCollector = new LoginDataCollector(this.fragment, this.viewModel, (Continuation) continuation);
        loginDataCollector.scope = receiver;
        return (Continuation<Unit>) (Continuation) loginDataCollector;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LoginDataCollector) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.k2(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The same LoginViewModel is passed to the purchase collector so that a completed purchase
        // can issue a refresh request through it.
        LifecycleScopeHelper.collectEvent(coroutineScope, ((PurchaseViewModel) this.fragment.accountService.getValue()).getPurchaseStates(), new SubscriptionStateCollector(this.fragment, this.viewModel, null));
        MutableStateFlow uiStateFlow = this.viewModel.uiState2;
        // asStateFlow gives the collector a read-only view, so it can observe uiState2 but cannot
        // push values back into it.
        kotlinx.coroutines.flow.StateFlow languageState = FlowKt.asStateFlow(uiStateFlow);
        LoginEventCollector loginEventCollector = new LoginEventCollector(this.fragment, null);
        LifecycleScopeHelper.collectEvent(coroutineScope, languageState, loginEventCollector);
        return Unit.INSTANCE;
    }
}
