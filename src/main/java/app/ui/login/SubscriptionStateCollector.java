/*
 * Reacts to purchase states from the fragment's PurchaseViewModel during login. A Ready state
 * sends the user to the subscription description screen. A Purchased state takes the first product
 * id and the purchase token and asks the login view model for a refresh carrying an AccountRequest
 * built from them. Loading and every other state do nothing. Each state gets a fresh instance
 * through create, which stores the state in value.
 */
package app.ui.login;

import app.util.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import app.purchase.PurchaseState;
import app.ui.BaseFragment;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.login.LoginFragment;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmenex.client.android.ui.login.LoginFragment$collectData$1$1", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class SubscriptionStateCollector extends SuspendLambda implements Function2<PurchaseState, Continuation<? super Unit>, Object> {
    public Object value;
    public final LoginFragment fragment;
    public final LoginViewModel viewModel;

    public SubscriptionStateCollector(LoginFragment loginFragment, LoginViewModel loginViewModel, Continuation<? super SubscriptionStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = loginFragment;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        SubscriptionStateCollector subscriptionStateCollector = new SubscriptionStateCollector(this.fragment, this.viewModel, (Continuation) continuation);
        subscriptionStateCollector.value = receiver;
        return (Continuation<Unit>) (Continuation) subscriptionStateCollector;
    }

    @Override
    public final Object invoke(PurchaseState purchaseState, Continuation<? super Unit> continuation) {
        return ((SubscriptionStateCollector) (Object) create(purchaseState, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.k2(result);
        PurchaseState purchaseState = (PurchaseState) this.value;
        // Ready is a singleton matched by areEqual against INSTANCE.
        if (Intrinsics.areEqual(purchaseState, PurchaseState.Ready.INSTANCE)) {
            BaseFragment.Companion.navigate(this.fragment, R.id.login_to_subscriptionDescription, null, Integer.valueOf((int) R.id.nav_main), Boolean.TRUE, true, true);
        } else if (!Intrinsics.areEqual(purchaseState, PurchaseState.Loading.INSTANCE) && (purchaseState instanceof PurchaseState.Purchased)) {
            LoginViewModel loginViewModel = this.viewModel;
            // Uses the first product id, so products ["a", "b"] give "a"; a purchase with no
            // products yields an empty string instead of null.
            String str = (String) CollectionsKt.firstOrNull(((PurchaseState.Purchased) purchaseState).purchase.getProducts());
            if (str == null) {
                str = "";
            }
            String purchaseToken = ((PurchaseState.Purchased) purchaseState).purchase.getPurchaseToken();
            Intrinsics.checkNotNullExpressionValue(purchaseToken, "it.purchase.purchaseToken");
            // Passes true and an AccountRequest holding the view model, the product id and the
            // purchase token to the view model's requestRefresh.
            loginViewModel.requestRefresh(true, new AccountRequest(loginViewModel, str, purchaseToken, null));
        }
        return Unit.INSTANCE;
    }
}
