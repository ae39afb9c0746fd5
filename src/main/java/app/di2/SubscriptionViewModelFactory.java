/*
 * Koin definition that builds a SubscriptionViewModel from an AppPreference and a
 * VpnBehaviorManager resolved out of the calling scope. The shared INSTANCE holds no state.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.settings.AppPreference;
import subscription.SubscriptionViewModel;
import app.vpn.behavior.VpnBehaviorManager;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class SubscriptionViewModelFactory extends Lambda<SubscriptionViewModel> implements Function2<Scope, DefinitionParameters, SubscriptionViewModel> {
    public static final SubscriptionViewModelFactory INSTANCE = new SubscriptionViewModelFactory();
    public SubscriptionViewModelFactory() {
        super(2);
    }

    @Override
    public final SubscriptionViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Scope viewModel = scope;
        DefinitionParameters it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups are unqualified and take no parameters, so a missing definition for either
        // type makes resolution throw here.
        return new SubscriptionViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null),
                (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null));
    }
}
