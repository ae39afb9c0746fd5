/*
 * Koin factory lambda that builds an AccountViewModel from UserRepository, BookRepository,
 * VpnBehaviorManager and AppPreference, all resolved by type from the scope passed to invoke.
 */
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

public final class ShelfViewModelFactory extends Lambda<AccountViewModel> implements Function2<Scope, DefinitionParameters, AccountViewModel> {
    public static final ShelfViewModelFactory INSTANCE = new ShelfViewModelFactory();

    public ShelfViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AccountViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The four get calls are evaluated left to right in constructor order; each uses a null
        // qualifier and no parameters, and a missing definition throws before the constructor is
        // reached. The DefinitionParameters checked above are not used.
        return new AccountViewModel((UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (BookRepository) viewModel.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null), (AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null));
    }
}
