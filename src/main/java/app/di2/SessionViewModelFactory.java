/*
 * Koin definition that builds a WebViewModel from an AppPreference and a VpnBehaviorManager
 * resolved out of the calling scope. The definition parameters are only null-checked and never
 * read.
 */
package app.di2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import app.webview.WebViewModel;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;

public final class SessionViewModelFactory extends Lambda<WebViewModel> implements Function2<Scope, DefinitionParameters, WebViewModel> {
    public static final SessionViewModelFactory INSTANCE = new SessionViewModelFactory();
    public SessionViewModelFactory() {
        super(2);
    }

    @Override
    public final WebViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Scope viewModel = scope;
        DefinitionParameters it = parametersHolder;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // VpnBehaviorManager is resolved first but passed second, because the WebViewModel
        // constructor takes the preference before the manager.
        VpnBehaviorManager vpnBehaviorManager = (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null);
        AppPreference appPreference = (AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null);
        return new WebViewModel(appPreference, vpnBehaviorManager);
    }
}
