/*
 * Koin factory lambda that builds a DownloadViewModel from AppPreference, BookRepository and
 * VpnBehaviorManager, all taken from the scope given to invoke; the one INSTANCE is reused because
 * the class keeps no fields.
 */
package app.di2;

import app.data.repository.BookRepository;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import app.download.DownloadViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DownloadViewModelFactory extends Lambda<DownloadViewModel> implements Function2<Scope, DefinitionParameters, DownloadViewModel> {
    public static final DownloadViewModelFactory INSTANCE = new DownloadViewModelFactory();

    public DownloadViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final DownloadViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The three lookups run left to right, matching the constructor's parameter order;
        // request-time DefinitionParameters play no part, and an unresolvable type throws before
        // construction.
        return new DownloadViewModel((AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (BookRepository) viewModel.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null));
    }
}
