package app.di2;

import app.data.repository.BookRepository;
import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;
import app.home.collect.HomeViewModel;
import app.settings.AppPreference;
import app.vpn.behavior.VpnBehaviorManager;
import config.ConfigRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class HomeViewModelFactory extends Lambda<HomeViewModel> implements Function2<Scope, DefinitionParameters, HomeViewModel> {
    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();

    public HomeViewModelFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final HomeViewModel invoke(Scope viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new HomeViewModel(ModuleExtKt.androidApplication(viewModel), (MapRepository) viewModel.get(Reflection.getOrCreateKotlinClass(MapRepository.class), null, null), (AppPreference) viewModel.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null), (ServerRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ServerRepository.class), null, null), (VpnBehaviorManager) viewModel.get(Reflection.getOrCreateKotlinClass(VpnBehaviorManager.class), null, null), (UserRepository) viewModel.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null), (SubscriptionRepository) viewModel.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), (BookRepository) viewModel.get(Reflection.getOrCreateKotlinClass(BookRepository.class), null, null), (ConfigRepository) viewModel.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null));
    }
}
