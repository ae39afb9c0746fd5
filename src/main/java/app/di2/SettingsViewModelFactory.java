/*
 * Koin factory lambda that builds a SettingsViewModel from the VpnBehaviorManager and
 * AppPreference found in the calling scope; it keeps no fields, so one INSTANCE is shared.
 */
package app.di2;

import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import history.SettingsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SettingsViewModelFactory extends Lambda<SettingsViewModel> implements Function2<Scope, DefinitionParameters, SettingsViewModel> {
    public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

    public SettingsViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SettingsViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolved before AppPreference even though the constructor takes AppPreference first, so
        // a failure to resolve VpnBehaviorManager stops the call before AppPreference is looked
        // up.
        VpnBehaviorManager vpnBehaviorManager = (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null);
        AppPreference appPreference = (AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null);
        return new SettingsViewModel(appPreference, vpnBehaviorManager);
    }
}
