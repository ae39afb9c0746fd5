package app.di2;

import app.data.repository.BookRepository;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import download.DownloadViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DownloadViewModelFactory extends Lambda implements Function2<Scope, DefinitionParameters, DownloadViewModel> {
    public static final DownloadViewModelFactory INSTANCE = new DownloadViewModelFactory();

    public DownloadViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final DownloadViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new DownloadViewModel((AppPreference) viewModel.get(null, Reflection.getOrCreateKotlinClass(AppPreference.class), null), (BookRepository) viewModel.get(null, Reflection.getOrCreateKotlinClass(BookRepository.class), null), (VpnBehaviorManager) viewModel.get(null, Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null));
    }
}
