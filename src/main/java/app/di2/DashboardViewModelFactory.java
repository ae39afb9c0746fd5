/*
 * Koin factory lambda that builds a DashboardViewModel from five dependencies, each resolved by
 * type with no qualifier from the scope passed to invoke; this is the longest dependency list
 * among the factories in this package.
 */
package app.di2;

import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.data.repository.UserRepository;
import app.setting.autoconnect.DashboardViewModel;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DashboardViewModelFactory extends Lambda<DashboardViewModel> implements Function2<Scope, DefinitionParameters, DashboardViewModel> {
    public static final DashboardViewModelFactory INSTANCE = new DashboardViewModelFactory();

    public DashboardViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final DashboardViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates arguments left to right, so Koin resolves MapRepository, AppPreference,
        // VpnBehaviorManager, ServerRepository and UserRepository in that order, matching the
        // constructor's order. A missing definition for any one throws before the constructor
        // runs, and later lookups are skipped.
        return new DashboardViewModel((MapRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MapRepository.class), null, null), (AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null), (ServerRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null), (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
