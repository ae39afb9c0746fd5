package app.di;

import android.content.SharedPreferences;

import com.zalmenex.client.data.local.room.AppDatabase;

import config.ConfigRepository;

import app.data.dao.LocationDao;

import http.HttpClientConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.data.local.AppsManager;

import network.ApiClient;
import network.ApiClient2;
import network.ApiService;

import androidx.security.crypto.EncryptedSharedPreferences;

import remote.ServerApi;

import app.data.repository.BookRepository;
import repository.ContentRepository;
import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;

import app.settings.AppPreference;
import app.settings.EncryptedPreference;

public final class AppModules {

    public static final cg.a_2 dataModule;

    public static final cg.a_2 domainModule;

    // Each module is built by applying its definition lambda to a fresh module.
    static {
        DataModuleDefinition dataDefinition = DataModuleDefinition.instance;
        cg.a_2 data = new cg.a_2(false, false);
        dataDefinition.invoke(data);
        dataModule = data;
        DomainModuleDefinition domainDefinition = DomainModuleDefinition.instance;
        cg.a_2 domain = new cg.a_2(false, false);
        domainDefinition.invoke(domain);
        domainModule = domain;
    }

    public static final class DomainModuleDefinition extends Lambda implements Function1 {
        public static final DomainModuleDefinition instance = new DomainModuleDefinition();

        public DomainModuleDefinition() {
            super(1);
        }

        @Override
        public final Object invoke(Object receiver) {
            cg.a_2 module = (cg.a_2) receiver;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Every repository is registered as a singleton definition.
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(MapRepository.class), MainRepositoryFactory.instance, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(UserRepository.class), AuthRepositoryFactory.instance, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(ServerRepository.class), ContextServiceFactory.instance, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(BookRepository.class), SessionFactory.instance, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(ContentRepository.class), ContentFactory.instance, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), ApiFactory.instance, yf.b_2.Single, module.a(false)));
            return Unit.INSTANCE;
        }
    }

    public static final class DataModuleDefinition extends Lambda implements Function1 {
        public static final DataModuleDefinition instance = new DataModuleDefinition();

        public DataModuleDefinition() {
            super(1);
        }

        @Override
        public final Object invoke(Object receiver) {
            cg.a_2 module = (cg.a_2) receiver;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Every data source is registered as a singleton definition.
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(ServerApi.class), HttpClientProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(SharedPreferences.class), PreferencesProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(EncryptedSharedPreferences.class), EncryptedPreferencesProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(AppDatabase.class), DatabaseFactory.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(LocationDao.class), DaoProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(AppPreference.class), AppPreferenceProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(EncryptedPreference.class), SettingsRepositoryProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(AppsManager.class), VpnRepositoryProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(ConfigRepository.class), DefaultServiceProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(ApiService.class), ApiClientProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(ApiClient2.class), ApiServiceProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(ApiClient.class), ApiRepositoryProvider.INSTANCE, yf.b_2.Single, module.a(false)));
            d4.a_2.h(module.f, new yf.a_2<>(module.c_3, Reflection.getOrCreateKotlinClass(HttpClientConfig.class), ServiceConfigInitializer.INSTANCE, yf.b_2.Single, module.a(false)));
            return Unit.INSTANCE;
        }
    }
}
