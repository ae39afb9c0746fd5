package app.di2;

import kotlin.jvm.internal.Intrinsics;
import ac.Lambda;
import ac.Reflection;
import app.data.repository.ApiProvider;
import app.main.MainViewModel;
import app.vpn.behavior.VpnBehaviorManager;
import dg.ParametersHolder;
import gg.Scope;
import zb.Function2;

public final class MainViewModelFactory extends Lambda implements Function2<Scope, ParametersHolder, MainViewModel> {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();
    public MainViewModelFactory() {
        super(2);
    }

    @Override
    public final MainViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope viewModel = scope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MainViewModel((VpnBehaviorManager) viewModel.a(null, Reflection.a(VpnBehaviorManager.class), null),
                (ApiProvider) viewModel.a(null, Reflection.a(ApiProvider.class), null));
    }
}
