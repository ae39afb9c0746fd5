package app.di2;

import account.AccountViewModel;
import app.data.repository.BookRepository;
import app.data.repository.UserRepository;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ShelfViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, AccountViewModel> {
    public static final ShelfViewModelFactory INSTANCE = new ShelfViewModelFactory();

    public ShelfViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AccountViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AccountViewModel((UserRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(UserRepository.class), null), (BookRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(BookRepository.class), null), (VpnBehaviorManager) viewModel.get(null, Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null), (AppPreference) viewModel.get(null, Reflection.getOrCreateKotlinClass(AppPreference.class), null));
    }
}
