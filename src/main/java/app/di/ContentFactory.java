package app.di;

import config.ConfigRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import network.ApiClient;

import remote.ServerApi;

import repository.ContentRepository;

public final class ContentFactory extends Lambda implements Function2 {
    public static final ContentFactory instance = new ContentFactory();

    public ContentFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        gg.b_2 receiver = (gg.b_2) scope;
        dg.a_2 it = (dg.a_2) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        ServerApi serverApi = (ServerApi) receiver.a(null, Reflection.getOrCreateKotlinClass(ServerApi.class), null);
        ConfigRepository configRepository = (ConfigRepository) receiver.a(null, Reflection.getOrCreateKotlinClass(ConfigRepository.class), null);
        return new ContentRepository(serverApi, (ApiClient) receiver.a(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null), configRepository);
    }
}
