package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import license.LicenseViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LicenseViewModelFactory extends Lambda<LicenseViewModel> implements Function2<Scope, DefinitionParameters, LicenseViewModel> {
    public static final LicenseViewModelFactory INSTANCE = new LicenseViewModelFactory();

    public LicenseViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final LicenseViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LicenseViewModel();
    }
}
