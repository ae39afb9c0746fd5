package app.di;

import com.zalmenex.client.data.local.room.AppDatabase;

import config.ConfigRepository;

import app.data.dao.LocationDao;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import network.ApiClient;

import remote.ServerApi;

import app.data.repository.MapRepository;

import app.settings.AppPreference;
import app.settings.EncryptedPreference;

public final class MainRepositoryFactory extends Lambda implements Function2 {
    public static final MainRepositoryFactory instance = new MainRepositoryFactory();

    public MainRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        gg.b_2 receiver = (gg.b_2) scope;
        dg.a_2 it = (dg.a_2) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        ServerApi serverApi = (ServerApi) receiver.a(null, Reflection.getOrCreateKotlinClass(ServerApi.class), null);
        ApiClient apiClient = (ApiClient) receiver.a(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null);
        AppPreference appPreference = (AppPreference) receiver.a(null, Reflection.getOrCreateKotlinClass(AppPreference.class), null);
        EncryptedPreference encryptedPreference = (EncryptedPreference) receiver.a(null, Reflection.getOrCreateKotlinClass(EncryptedPreference.class), null);
        LocationDao locationDao = (LocationDao) receiver.a(null, Reflection.getOrCreateKotlinClass(LocationDao.class), null);
        AppDatabase appDatabase = (AppDatabase) receiver.a(null, Reflection.getOrCreateKotlinClass(AppDatabase.class), null);
        return new MapRepository(serverApi, apiClient, appPreference, encryptedPreference, locationDao, appDatabase, (ConfigRepository) receiver.a(null, Reflection.getOrCreateKotlinClass(ConfigRepository.class), null));
    }
}
