package app.di2;

import app.setting.theme.SettingThemeViewModel;
import app.vpn.behavior.VpnBehaviorManager;
import app.settings.AppPreference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SettingThemeViewModelFactory extends Lambda<SettingThemeViewModel> implements Function2<Scope, DefinitionParameters, SettingThemeViewModel> {
    public static final SettingThemeViewModelFactory INSTANCE = new SettingThemeViewModelFactory();

    public SettingThemeViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SettingThemeViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SettingThemeViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null));
    }
}
