/*
 * Koin definition that builds a LibraryStateStore from five dependencies resolved out of the
 * calling scope. The shared INSTANCE holds no state, and the definition parameters it receives are
 * only null-checked, never read.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.data.repository.MapRepository;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import app.settings.AppPreference;
import app.settings.EncryptedPreference;
import app.splash.LibraryStateStore;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class PurchaseViewModelFactory extends Lambda<LibraryStateStore> implements Function2<Scope, DefinitionParameters, LibraryStateStore> {
    public static final PurchaseViewModelFactory INSTANCE = new PurchaseViewModelFactory();
    public PurchaseViewModelFactory() {
        super(2);
    }

    @Override
    public final LibraryStateStore invoke(Scope scope, DefinitionParameters parametersHolder) {
        Scope viewModel = scope;
        DefinitionParameters it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in constructor order: AppPreference, EncryptedPreference, UserRepository,
        // MapRepository, SubscriptionRepository. Any of them lacking an unqualified definition
        // makes resolution throw before the store is built.
        return new LibraryStateStore((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null),
                (EncryptedPreference) viewModel.get(Reflection.getOrCreateKotlinClass(EncryptedPreference.class), null, null),
                (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null),
                (MapRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MapRepository.class), null, null),
                (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null));
    }
}
