/*
 * Koin factory lambda that builds a StartupViewModel from the scope's AppPreference,
 * SubscriptionRepository and UserRepository; AppModule registers it first in its list, as the
 * factory for StartupViewModel.
 */
package app.di2;

import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import app.settings.AppPreference;
import app.ui.main.StartupViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LibraryViewModelFactory extends Lambda<StartupViewModel> implements Function2<Scope, DefinitionParameters, StartupViewModel> {
    public static final LibraryViewModelFactory INSTANCE = new LibraryViewModelFactory();

    public LibraryViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final StartupViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get call uses a null qualifier and no parameters, so it picks the unqualified
        // definition for that class; if any one is missing, Koin throws and no StartupViewModel is
        // built.
        return new StartupViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null));
    }
}
