/*
 * Koin factory lambda that builds a SelectPlanViewModel from a SubscriptionRepository and a
 * UserRepository, both resolved by type from the scope it is invoked with; AppModule registers its
 * shared INSTANCE.
 */
package app.di2;

import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import ui.selectplan.SelectPlanViewModel;

public final class BadgeViewModelFactory extends Lambda<SelectPlanViewModel> implements Function2<Scope, DefinitionParameters, SelectPlanViewModel> {
    public static final BadgeViewModelFactory INSTANCE = new BadgeViewModelFactory();

    public BadgeViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SelectPlanViewModel invoke(Scope viewModel, DefinitionParameters it) {
        // Both arguments are null-checked, but the DefinitionParameters are never read, so
        // parameters supplied at request time have no effect.
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each lookup passes no qualifier and no parameters; if either type has no definition,
        // Koin throws and no view model is created.
        return new SelectPlanViewModel((SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
