/*
 * Builds the MapRepository singleton. It is the only repository factory in the domain module that
 * resolves LocationDao and AppDatabase as well as Moshi, ApiClient, both preference types and
 * ConfigRepository. The seven values are passed to the constructor in the order they are fetched.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import com.zalmenex.client.data.local.room.AppDatabase;

import config.ConfigRepository;

import app.data.dao.LocationDao;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.network.ApiClient;

import com.squareup.moshi.Moshi;

import app.data.repository.MapRepository;

import app.settings.AppPreference;
import app.settings.EncryptedPreference;

public final class MainRepositoryFactory extends Lambda implements Function2 {
    /**
     * Stateless shared object that AppModules registers as the MapRepository definition.
     */
    public static final MainRepositoryFactory instance = new MainRepositoryFactory();

    public MainRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope receiver = (Scope) scope;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        // The parameters object is only null-checked; no runtime arguments are read.
        Intrinsics.checkNotNullParameter(it, "it");
        Moshi serverApi = (Moshi) receiver.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null);
        ApiClient apiClient = (ApiClient) receiver.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
        AppPreference appPreference = (AppPreference) receiver.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null);
        EncryptedPreference encryptedPreference = (EncryptedPreference) receiver.get(Reflection.getOrCreateKotlinClass(EncryptedPreference.class), null, null);
        // LocationDao and AppDatabase are separate data-module singletons, and the repository
        // receives both.
        LocationDao locationDao = (LocationDao) receiver.get(Reflection.getOrCreateKotlinClass(LocationDao.class), null, null);
        AppDatabase appDatabase = (AppDatabase) receiver.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null);
        // ConfigRepository is resolved inline as the last argument, so the fetch order matches the
        // argument order.
        return new MapRepository(serverApi, apiClient, appPreference, encryptedPreference, locationDao, appDatabase, (ConfigRepository) receiver.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null));
    }
}
