/*
 * Kotlin no-argument function that pops the given fragment's back stack to the home destination
 * and then navigates to the login route within the main graph.
 */
package app.ui;

import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoginNavigationAction extends Lambda implements Function0 {
    public final BaseFragment<?, ?> navigator;

    public LoginNavigationAction(BaseFragment<?, ?> baseFragment) {
        super(0);
        this.navigator = baseFragment;
    }

    @Override
    public final Object invoke() {
        BaseFragment<?, ?> baseFragment = this.navigator;
        Integer valueOf = R.id.home;
        Boolean bool = Boolean.FALSE;
        baseFragment.popBackStack(valueOf, bool);
        BaseFragment.Companion.navigate(baseFragment, R.id.go_to_login, null, R.id.nav_main, bool, true, true);
        // Returns Unit because it is called as a Kotlin Function0.
        return Unit.INSTANCE;
    }
}
