/*
 * Koin factory lambda that builds a ProtocolSettingsViewModel from a VpnBehaviorManager and an
 * AppPreference taken from the calling scope; it holds no state, so the single INSTANCE serves
 * every request.
 */
package app.di2;

import app.protocol.settings.ProtocolSettingsViewModel;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class BookmarkViewModelFactory extends Lambda<ProtocolSettingsViewModel> implements Function2<Scope, DefinitionParameters, ProtocolSettingsViewModel> {
    public static final BookmarkViewModelFactory INSTANCE = new BookmarkViewModelFactory();

    public BookmarkViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final ProtocolSettingsViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run in the order written, VpnBehaviorManager first, which sets the order Koin
        // resolves them in if resolving either one creates it; the constructor takes them in the
        // opposite order. The DefinitionParameters are never consulted.
        VpnBehaviorManager vpnBehaviorManager = (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null);
        AppPreference appPreference = (AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null);
        return new ProtocolSettingsViewModel(appPreference, vpnBehaviorManager);
    }
}
