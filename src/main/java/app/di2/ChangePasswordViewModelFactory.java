package app.di2;

import changepassword.ChangePasswordViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ChangePasswordViewModelFactory extends Lambda<ChangePasswordViewModel> implements Function2<Scope, DefinitionParameters, ChangePasswordViewModel> {
    public static final ChangePasswordViewModelFactory INSTANCE = new ChangePasswordViewModelFactory();

    public ChangePasswordViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ChangePasswordViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ChangePasswordViewModel();
    }
}
