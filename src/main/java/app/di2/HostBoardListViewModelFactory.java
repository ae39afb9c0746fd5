package app.di2;

import app.boardlist.stats.HostBoardListViewModel;
import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HostBoardListViewModelFactory extends Lambda<HostBoardListViewModel> implements Function2<Scope, DefinitionParameters, HostBoardListViewModel> {
    public static final HostBoardListViewModelFactory INSTANCE = new HostBoardListViewModelFactory();

    public HostBoardListViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final HostBoardListViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new HostBoardListViewModel((ServerRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null), (MapRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MapRepository.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null));
    }
}
