/*
 * Koin factory lambda that builds a SubscriptionListViewModel from a VpnBehaviorManager and a
 * SubscriptionRepository resolved from the scope it is invoked with.
 */
package app.di2;

import app.data.repository.SubscriptionRepository;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import payment.SubscriptionListViewModel;

public final class SyncViewModelFactory extends Lambda<SubscriptionListViewModel> implements Function2<Scope, DefinitionParameters, SubscriptionListViewModel> {
    public static final SyncViewModelFactory INSTANCE = new SyncViewModelFactory();

    public SyncViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final SubscriptionListViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups run left to right in constructor order with no qualifier; the request-time
        // DefinitionParameters are null-checked above but never read.
        return new SubscriptionListViewModel((VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null), (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null));
    }
}
