/*
 * Koin factory lambda that builds an AccountInformationViewModel from the scope's AppPreference,
 * UserRepository and VpnBehaviorManager; AppModule binds it to that class.
 */
package app.di2;

import app.accountinfo.AccountInformationViewModel;
import app.data.repository.UserRepository;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SearchViewModelFactory extends Lambda<AccountInformationViewModel> implements Function2<Scope, DefinitionParameters, AccountInformationViewModel> {
    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    public SearchViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AccountInformationViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The three lookups run left to right in constructor order, each with no qualifier, so
        // only the unqualified definition of each type is used; the DefinitionParameters are
        // ignored.
        return new AccountInformationViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null));
    }
}
