package app.di2;

import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.settings.AppPreference;
import app.staticip.ServerListViewModel;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class StaticIpViewModelFactory extends Lambda<ServerListViewModel> implements Function2<Scope, DefinitionParameters, ServerListViewModel> {
    public static final StaticIpViewModelFactory INSTANCE = new StaticIpViewModelFactory();

    public StaticIpViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ServerListViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ServerListViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (MapRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MapRepository.class), null, null), (ServerRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null));
    }
}
