package app.di2;

import app.data.repository.UserRepository;
import app.forgotpassword.ForgotPasswordViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ForgotPasswordViewModelFactory extends Lambda<ForgotPasswordViewModel> implements Function2<Scope, DefinitionParameters, ForgotPasswordViewModel> {
    public static final ForgotPasswordViewModelFactory INSTANCE = new ForgotPasswordViewModelFactory();

    public ForgotPasswordViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ForgotPasswordViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ForgotPasswordViewModel((UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
