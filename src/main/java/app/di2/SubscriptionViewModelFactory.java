package app.di2;

import kotlin.jvm.internal.Intrinsics;
import ac.Lambda;
import ac.Reflection;
import app.settings.AppPreference;
import app.subscription.SubscriptionViewModel;
import app.vpn.behavior.VpnBehaviorManager;
import dg.ParametersHolder;
import gg.Scope;
import zb.Function2;

public final class SubscriptionViewModelFactory extends Lambda implements Function2<Scope, ParametersHolder, SubscriptionViewModel> {
    public static final SubscriptionViewModelFactory INSTANCE = new SubscriptionViewModelFactory();
    public SubscriptionViewModelFactory() {
        super(2);
    }

    @Override
    public final SubscriptionViewModel invoke(Scope scope, ParametersHolder parametersHolder) {
        Scope viewModel = scope;
        ParametersHolder it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SubscriptionViewModel((AppPreference) viewModel.a(null, Reflection.a(AppPreference.class), null),
                (VpnBehaviorManager) viewModel.a(null, Reflection.a(VpnBehaviorManager.class), null));
    }
}
