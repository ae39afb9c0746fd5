package app.di2;

import app.data.repository.MapRepository;
import app.multihop.MultiHopViewModel;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MultihopViewModelFactory extends Lambda<MultiHopViewModel> implements Function2<Scope, DefinitionParameters, MultiHopViewModel> {
    public static final MultihopViewModelFactory INSTANCE = new MultihopViewModelFactory();

    public MultihopViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final MultiHopViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MultiHopViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (MapRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MapRepository.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null), (app.data.repository.ServerRepository) viewModel.get(Reflection.getOrCreateKotlinClass(app.data.repository.ServerRepository.class), null, null));
    }
}
