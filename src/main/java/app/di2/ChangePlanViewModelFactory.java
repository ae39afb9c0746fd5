package app.di2;

import app.changeplan.ChangePlanViewModel;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import subscription.SubscriptionViewModel;

public final class ChangePlanViewModelFactory extends Lambda<ChangePlanViewModel> implements Function2<Scope, DefinitionParameters, ChangePlanViewModel> {
    public static final ChangePlanViewModelFactory INSTANCE = new ChangePlanViewModelFactory();

    public ChangePlanViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ChangePlanViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ChangePlanViewModel((SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (SubscriptionViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), null, null));
    }
}
