package app.di2;

import app.countrydetail.ReaderViewModel;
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

public final class ReaderViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, ReaderViewModel> {
    public static final ReaderViewModelFactory INSTANCE = new ReaderViewModelFactory();

    public ReaderViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ReaderViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        AppPreference appPreference = (AppPreference) viewModel.get(null, Reflection.getOrCreateKotlinClass(AppPreference.class), null);
        MapRepository mapRepository = (MapRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(MapRepository.class), null);
        VpnBehaviorManager vpnBehaviorManager = (VpnBehaviorManager) viewModel.get(null, Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null);
        ServerRepository serverRepository = (ServerRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(ServerRepository.class), null);
        return new ReaderViewModel(appPreference, mapRepository, serverRepository, vpnBehaviorManager);
    }
}
