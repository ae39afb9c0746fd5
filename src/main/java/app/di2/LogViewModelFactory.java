package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import log.LogViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LogViewModelFactory extends Lambda<LogViewModel> implements Function2<Scope, DefinitionParameters, LogViewModel> {
    public static final LogViewModelFactory INSTANCE = new LogViewModelFactory();

    public LogViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final LogViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LogViewModel();
    }
}
