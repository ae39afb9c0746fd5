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
import gg.Scope;
import kotlin.jvm.functions.Function2;

public final class PurchaseViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, LibraryStateStore> {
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
        return new LibraryStateStore((AppPreference) viewModel.a(null, Reflection.a(AppPreference.class), null),
                (EncryptedPreference) viewModel.a(null, Reflection.a(EncryptedPreference.class), null),
                (UserRepository) viewModel.a(null, Reflection.a(UserRepository.class), null),
                (MapRepository) viewModel.a(null, Reflection.a(MapRepository.class), null),
                (SubscriptionRepository) viewModel.a(null, Reflection.a(SubscriptionRepository.class), null));
    }
}
