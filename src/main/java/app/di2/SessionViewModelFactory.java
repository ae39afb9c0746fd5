package app.di2;

import kotlin.jvm.internal.Intrinsics;
import ac.Lambda;
import ac.Reflection;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import app.webview.WebViewModel;
import dg.ParametersHolder;
import gg.Scope;
import zb.Function2;

public final class SessionViewModelFactory extends Lambda implements Function2<Scope, ParametersHolder, WebViewModel> {
    public static final SessionViewModelFactory INSTANCE = new SessionViewModelFactory();
    public SessionViewModelFactory() {
        super(2);
    }

    @Override
    public final WebViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope viewModel = scope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        VpnBehaviorManager vpnBehaviorManager = (VpnBehaviorManager) viewModel.a(null, Reflection.a(VpnBehaviorManager.class), null);
        AppPreference appPreference = (AppPreference) viewModel.a(null, Reflection.a(AppPreference.class), null);
        return new WebViewModel(appPreference, vpnBehaviorManager);
    }
}
