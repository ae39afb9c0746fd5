package app.di2;

import app.settings.AppPreference;
import app.ui.language.AppSettingsViewModel;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AppSettingsViewModelFactory extends Lambda<AppSettingsViewModel> implements Function2<Scope, DefinitionParameters, AppSettingsViewModel> {
    public static final AppSettingsViewModelFactory INSTANCE = new AppSettingsViewModelFactory();

    public AppSettingsViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AppSettingsViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AppSettingsViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null));
    }
}
