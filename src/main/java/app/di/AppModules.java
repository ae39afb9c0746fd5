/*
 * Declares the two Koin modules the app loads. The data module binds serialization, preferences,
 * database, DAO and network types; the domain module binds six repositories built from them. The
 * static initializer fills each module once, using a stateless Function1 that adds singleton bean
 * definitions to it. The definitions are only recipes: the factory and provider objects create
 * instances lazily on first request. Because of this, every domain definition depends on the data
 * module being loaded into the same Koin application.
 */
package app.di;

import java.util.Collections;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;

import android.content.SharedPreferences;

import com.zalmenex.client.data.local.room.AppDatabase;

import config.ConfigRepository;

import app.data.dao.LocationDao;

import okhttp3.OkHttpClient;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.data.local.AppsManager;

import app.network.ApiClient;
import app.network.ApiClient2;
import app.network.ApiService;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.squareup.moshi.Moshi;

import app.data.repository.BookRepository;
import app.data.repository.AuthRepository;
import app.data.repository.MapRepository;
import app.data.repository.ServerRepository;
import app.data.repository.SubscriptionRepository;
import app.data.repository.UserRepository;

import app.settings.AppPreference;
import app.settings.EncryptedPreference;

public final class AppModules {

    /**
     * Binds Moshi, plain and encrypted SharedPreferences, AppDatabase, LocationDao, AppPreference,
     * EncryptedPreference, AppsManager, ConfigRepository, ApiService, ApiClient2, ApiClient and
     * OkHttpClient.
     */
    public static final Module dataModule;

    /**
     * Binds the six repositories. Their factories resolve constructor arguments from types bound
     * in dataModule, so loading this module alone makes the first repository lookup fail.
     */
    public static final Module domainModule;

    // Each module is built by applying its definition lambda to a fresh module.
    static {
        DataModuleDefinition dataDefinition = DataModuleDefinition.instance;
        // With both flags false, the module neither forces eager creation of its singletons nor
        // lets a definition replace an existing one.
        Module data = new Module(false, false);
        dataDefinition.invoke(data);
        dataModule = data;
        // The two modules can be built in either order, because nothing is instantiated while
        // definitions are added.
        DomainModuleDefinition domainDefinition = DomainModuleDefinition.instance;
        Module domain = new Module(false, false);
        domainDefinition.invoke(domain);
        domainModule = domain;
    }

    /**
     * Applied with a Module as receiver and returns Unit, the usual result of a Kotlin lambda that
     * yields nothing.
     */
    public static final class DomainModuleDefinition extends Lambda implements Function1 {
        public static final DomainModuleDefinition instance = new DomainModuleDefinition();

        public DomainModuleDefinition() {
            super(1);
        }

        @Override
        public final Object invoke(Object receiver) {
            Module module = (Module) receiver;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Every repository is registered as a singleton definition.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(MapRepository.class), null, MainRepositoryFactory.instance, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // The pairings do not follow the names: UserRepository comes from
            // AuthRepositoryFactory, and AuthRepository further down comes from ContentFactory.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(UserRepository.class), null, AuthRepositoryFactory.instance, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // ServerRepository is built by ContextServiceFactory, which also needs the Android
            // context set when Koin starts.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ServerRepository.class), null, ContextServiceFactory.instance, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // BookRepository is built by SessionFactory, from three data-module types.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(BookRepository.class), null, SessionFactory.instance, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AuthRepository.class), null, ContentFactory.instance, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // SubscriptionRepository is built by ApiFactory. With override off, adding a second
            // definition for any of these six types would clash instead of replacing this one.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, ApiFactory.instance, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            return Unit.INSTANCE;
        }
    }

    /**
     * Same pattern as the domain module, but for the types that the repository factories consume.
     */
    public static final class DataModuleDefinition extends Lambda implements Function1 {
        public static final DataModuleDefinition instance = new DataModuleDefinition();

        public DataModuleDefinition() {
            super(1);
        }

        @Override
        public final Object invoke(Object receiver) {
            Module module = (Module) receiver;
            Intrinsics.checkNotNullParameter(module, "$this$module");
            // Every data source is registered as a singleton definition.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(Moshi.class), null, HttpClientProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // SharedPreferences and EncryptedSharedPreferences are separate keys, so a lookup of
            // one type returns only its own binding.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, PreferencesProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(EncryptedSharedPreferences.class), null, EncryptedPreferencesProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // AppDatabase and LocationDao are consumed only by MainRepositoryFactory among the
            // repository factories.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AppDatabase.class), null, DatabaseFactory.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(LocationDao.class), null, DaoProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AppPreference.class), null, AppPreferenceProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // EncryptedPreference is required by four of the six repository factories: ApiFactory,
            // AuthRepositoryFactory, ContextServiceFactory and MainRepositoryFactory.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(EncryptedPreference.class), null, SettingsRepositoryProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(AppsManager.class), null, VpnRepositoryProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // ConfigRepository is resolved by all six repository factories.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, DefaultServiceProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // ApiService, ApiClient2 and ApiClient come from ApiClientProvider, ApiServiceProvider
            // and ApiRepositoryProvider respectively. Of these three, only ApiClient is requested
            // by the repository factories.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ApiService.class), null, ApiClientProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ApiClient2.class), null, ApiServiceProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(ApiClient.class), null, ApiRepositoryProvider.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            // OkHttpClient is registered last, but definition order does not affect resolution,
            // since each type is looked up by key when requested.
            ModuleKt.addDefinition(module.getDefinitions(), new BeanDefinition<>(module.getRootScope(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, ServiceConfigInitializer.INSTANCE, Kind.Single, Collections.emptyList(), module.makeOptions(false, false), new Properties()));
            return Unit.INSTANCE;
        }
    }
}
