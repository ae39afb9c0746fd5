package app.di;

import android.content.Context;

import config.ConfigRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import network.ApiClient;

import remote.ServerApi;

import app.data.repository.ServerRepository;

import app.settings.AppPreference;
import app.settings.EncryptedPreference;

import u6.v_2;

public final class ContextServiceFactory extends Lambda implements Function2 {
    public static final ContextServiceFactory instance = new ContextServiceFactory();

    public ContextServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        gg.b_2 receiver = (gg.b_2) scope;
        dg.a_2 it = (dg.a_2) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = v_2.d(receiver);
        ServerApi serverApi = (ServerApi) receiver.a(null, Reflection.getOrCreateKotlinClass(ServerApi.class), null);
        AppPreference appPreference = (AppPreference) receiver.a(null, Reflection.getOrCreateKotlinClass(AppPreference.class), null);
        EncryptedPreference encryptedPreference = (EncryptedPreference) receiver.a(null, Reflection.getOrCreateKotlinClass(EncryptedPreference.class), null);
        ApiClient apiClient = (ApiClient) receiver.a(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null);
        return new ServerRepository(context, serverApi, apiClient, appPreference, encryptedPreference, (ConfigRepository) receiver.a(null, Reflection.getOrCreateKotlinClass(ConfigRepository.class), null));
    }
}
