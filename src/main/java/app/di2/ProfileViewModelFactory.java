/*
 * Koin factory lambda that builds a ProfileViewModel from a UserRepository and a
 * VpnBehaviorManager pulled from the scope it is called with; the shared INSTANCE holds no state.
 */
package app.di2;

import app.dorbetra.ui.ProfileViewModel;
import app.data.repository.UserRepository;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ProfileViewModelFactory extends Lambda<ProfileViewModel> implements Function2<Scope, DefinitionParameters, ProfileViewModel> {
    public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ProfileViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Because of the locals, VpnBehaviorManager is resolved before UserRepository, the reverse
        // of the constructor order; inlining the lookups as arguments would resolve UserRepository
        // first. A failed lookup throws before the view model is built.
        VpnBehaviorManager vpnBehaviorManager = (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null);
        UserRepository userRepository = (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null);
        return new ProfileViewModel(userRepository, vpnBehaviorManager);
    }
}
