/*
 * Reacts to each login event from the view model. A successful login goes to the main screen when
 * the user's autoRenew flag is true and otherwise to the subscription description screen. A
 * CheckSubscription event asks the fragment's PurchaseViewModel to check the subscription, and
 * wrong credentials show a styled Snackbar with a dismiss action. Each event gets a fresh instance
 * whose value field is set in create.
 */
package app.ui.login;

import app.util.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import app.purchase.PurchaseViewModel;
import app.ui.BaseFragment;
import app.ui.binding.FormBaseBinding;
import app.ui.effects.IgnoreViewClick;
import app.ui.effects.ResourceUtils;
import util.LazyUtils;
import com.google.android.material.snackbar.Snackbar;
import com.zalmenex.client.android.R;
import com.zalmenex.client.android.ui.login.LoginFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmenex.client.android.ui.login.LoginFragment$collectData$1$2", f = "LoginFragment.kt", l = {}, m = "invokeSuspend")
public final class LoginEventCollector extends SuspendLambda implements Function2<LoginViewModel.LoginEvent, Continuation<? super Unit>, Object> {
    public final LoginFragment fragment;
    // The event handed to this instance by create, read once in invokeSuspend.
    public Object value;

    public LoginEventCollector(LoginFragment loginFragment, Continuation<? super LoginEventCollector> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        LoginEventCollector loginEventCollector = new LoginEventCollector(this.fragment, (Continuation) continuation);
        loginEventCollector.value = receiver;
        return (Continuation<Unit>) (Continuation) loginEventCollector;
    }

    @Override
    public final Object invoke(LoginViewModel.LoginEvent loginEvent, Continuation<? super Unit> continuation) {
        return ((LoginEventCollector) (Object) create(loginEvent, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.k2(result);
        LoginViewModel.LoginEvent event = (LoginViewModel.LoginEvent) this.value;
        if (event instanceof LoginViewModel.LoginEvent.LoginSuccess) {
            // autoRenew is compared to Boolean.TRUE, so both false and null take the subscription
            // route.
            if (Intrinsics.areEqual(((LoginViewModel.LoginEvent.LoginSuccess) event).user.autoRenew, Boolean.TRUE)) {
                ResourceUtils.navigateToMain(this.fragment);
            } else {
                // Same destination and arguments as SubscriptionStateCollector uses on a Ready
                // purchase state, so both paths land on the subscription description screen.
                BaseFragment.Companion.navigate(this.fragment, R.id.login_to_subscriptionDescription, null, Integer.valueOf((int) R.id.nav_main), Boolean.TRUE, true, true);
            }
        } else if (event instanceof LoginViewModel.LoginEvent.CheckSubscription) {
            ((PurchaseViewModel) this.fragment.accountService.getValue()).checkSubscription();
        } else if (Intrinsics.areEqual(event, LoginViewModel.LoginEvent.WrongCredentials.INSTANCE)) {
            BaseFragment baseFragment = this.fragment;
            // The Snackbar anchors to the fragment binding's root view, whose resources also
            // supply the message text.
            View root = ((FormBaseBinding) baseFragment.getBinding()).getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            String txt = root.getResources().getString(R.string.message_wrong_email_or_password);
            Intrinsics.checkNotNullExpressionValue(txt, "resources.getString(messageRes)");
            // Duration 0 is Snackbar.LENGTH_LONG.
            Snackbar snackbar = Snackbar.make(root, txt, 0);
            snackbar.getView();
            // Text, action and background colours come from colour resources resolved against the
            // root view.
            snackbar.setTextColor(LazyUtils.getColor(root, R.color.text_color));
            snackbar.setActionTextColor(LazyUtils.getColor(root, R.color.color_action_snack_bar));
            snackbar.setBackgroundTint(LazyUtils.getColor(root, R.color.background_snackbar));
            IgnoreViewClick ignoreClick = IgnoreViewClick.INSTANCE;
            // Adds a dismiss action whose listener is IgnoreViewClick.
            LazyUtils.setAction(snackbar, R.string.action_dismiss, ignoreClick);
            snackbar.show();
        } else {
            Intrinsics.areEqual(event, LoginViewModel.LoginEvent.Idle.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
