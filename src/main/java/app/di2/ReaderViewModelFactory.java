/*
 * Koin factory lambda that builds a CountryDetailViewModel from AppPreference, MapRepository,
 * VpnBehaviorManager and ServerRepository, each resolved by type from the scope passed to invoke;
 * AppModule binds it to CountryDetailViewModel.
 */
package app.di2;

import app.countrydetail.CountryDetailViewModel;
import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ReaderViewModelFactory extends Lambda<CountryDetailViewModel> implements Function2<Scope, DefinitionParameters, CountryDetailViewModel> {
    public static final ReaderViewModelFactory INSTANCE = new ReaderViewModelFactory();

    public ReaderViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final CountryDetailViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in the order of these four statements, which differs from the constructor:
        // VpnBehaviorManager is resolved third but passed fourth, and ServerRepository is resolved
        // fourth but passed third. A missing definition at any step throws before the later
        // lookups run.
        AppPreference appPreference = (AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null);
        MapRepository mapRepository = (MapRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MapRepository.class), null, null);
        VpnBehaviorManager vpnBehaviorManager = (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null);
        ServerRepository serverRepository = (ServerRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null);
        return new CountryDetailViewModel(appPreference, mapRepository, serverRepository, vpnBehaviorManager);
    }
}
