package app.di2;

import app.boardlist.BoardListViewModel;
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

public final class BoardListViewModelFactory extends Lambda<BoardListViewModel> implements Function2<Scope, DefinitionParameters, BoardListViewModel> {
    public static final BoardListViewModelFactory INSTANCE = new BoardListViewModelFactory();

    public BoardListViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final BoardListViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new BoardListViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (MapRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MapRepository.class), null, null), (ServerRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null));
    }
}
