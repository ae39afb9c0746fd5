/*
 * Koin definition that builds an AskedViewModel on request, resolving a VpnBehaviorManager and an
 * AuthRepository from the scope it is given. The shared INSTANCE holds no state, so it can serve
 * every request.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.data.repository.AuthRepository;
import main.AskedViewModel;
import app.vpn.behavior.VpnBehaviorManager;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class AskedViewModelFactory extends Lambda<AskedViewModel> implements Function2<Scope, DefinitionParameters, AskedViewModel> {
    public static final AskedViewModelFactory INSTANCE = new AskedViewModelFactory();
    public AskedViewModelFactory() {
        super(2);
    }

    @Override
    public final AskedViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Scope viewModel = scope;
        DefinitionParameters it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups pass no qualifier and no parameters, so the scope needs an unqualified
        // definition of each type or resolution throws before the view model exists.
        return new AskedViewModel((VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null),
                (AuthRepository) viewModel.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
    }
}
