package app.di2;

import app.settings.AppPreference;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import protocol.ProtocolViewModel;

public final class ProtocolViewModelFactory extends Lambda<ProtocolViewModel> implements Function2<Scope, DefinitionParameters, ProtocolViewModel> {
    public static final ProtocolViewModelFactory INSTANCE = new ProtocolViewModelFactory();

    public ProtocolViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ProtocolViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ProtocolViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null));
    }
}
