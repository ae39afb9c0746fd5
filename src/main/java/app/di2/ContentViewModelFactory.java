package app.di2;

import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import content.ContentViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContentViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, ContentViewModel> {
    public static final ContentViewModelFactory INSTANCE = new ContentViewModelFactory();

    public ContentViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ContentViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        VpnBehaviorManager vpnBehaviorManager = (VpnBehaviorManager) viewModel.get(null, Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null);
        AppPreference appPreference = (AppPreference) viewModel.get(null, Reflection.getOrCreateKotlinClass(AppPreference.class), null);
        return new ContentViewModel(appPreference, vpnBehaviorManager);
    }
}
