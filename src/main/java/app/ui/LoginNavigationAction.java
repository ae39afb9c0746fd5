package app.ui;

import androidx.databinding.ViewDataBinding;

import com.zalmenex.client.android.R;

import kotlin.jvm.functions.Function0;

import lang.Unit;

import runtime.LambdaBase;

public final class LoginNavigationAction extends LambdaBase implements Function0 {
    public final BaseFragment<ViewDataBinding, RefreshTokenViewModel> navigator;

    public LoginNavigationAction(BaseFragment<ViewDataBinding, RefreshTokenViewModel> baseFragment) {
        super(0);
        this.navigator = baseFragment;
    }

    @Override
    public final Object invoke() {
        BaseFragment<ViewDataBinding, RefreshTokenViewModel> baseFragment = this.navigator;
        Integer valueOf = R.id.home;
        Boolean bool = Boolean.FALSE;
        baseFragment.popBackStack(valueOf, bool);
        BaseFragment.navigate$default(baseFragment, R.id.go_to_login, null, R.id.nav_main, bool, 48);
        return Unit.INSTANCE;
    }
}
