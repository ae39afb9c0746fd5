package app.di;

import config.ConfigRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import network.ApiClient;

import remote.ServerApi;

import app.data.repository.BookRepository;

public final class SessionFactory extends Lambda implements Function2 {
    public static final SessionFactory instance = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        gg.b_2 receiver = (gg.b_2) scope;
        dg.a_2 it = (dg.a_2) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        ConfigRepository configRepository = (ConfigRepository) receiver.a(null, Reflection.getOrCreateKotlinClass(ConfigRepository.class), null);
        ServerApi serverApi = (ServerApi) receiver.a(null, Reflection.getOrCreateKotlinClass(ServerApi.class), null);
        ApiClient apiClient = (ApiClient) receiver.a(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null);
        return new BookRepository(serverApi, apiClient, configRepository);
    }
}
