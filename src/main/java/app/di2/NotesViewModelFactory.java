/*
 * Koin factory lambda that builds a NotesViewModel; it is the only factory in this package that
 * needs an AppsManager, alongside VpnBehaviorManager and AppPreference from the same scope.
 */
package app.di2;

import app.data.local.AppsManager;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.protocol.settings.NotesViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NotesViewModelFactory extends Lambda<NotesViewModel> implements Function2<Scope, DefinitionParameters, NotesViewModel> {
    public static final NotesViewModelFactory INSTANCE = new NotesViewModelFactory();

    public NotesViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final NotesViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Dependencies resolve left to right in constructor order; the DefinitionParameters
        // checked above are never consulted, so callers cannot pass values into this view model
        // through Koin parameters.
        return new NotesViewModel((AppsManager) viewModel.get(Reflection.getOrCreateKotlinClass(AppsManager.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null), (AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null));
    }
}
