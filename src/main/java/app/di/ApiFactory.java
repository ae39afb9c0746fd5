package app.di;

import config.ConfigRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import network.ApiClient;

import remote.ServerApi;

import app.data.repository.SubscriptionRepository;

import app.settings.EncryptedPreference;

public final class ApiFactory extends Lambda implements Function2 {
    public static final ApiFactory instance = new ApiFactory();

    public ApiFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        gg.b_2 receiver = (gg.b_2) scope;
        dg.a_2 it = (dg.a_2) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new SubscriptionRepository((ServerApi) receiver.a(null, Reflection.getOrCreateKotlinClass(ServerApi.class), null), (ConfigRepository) receiver.a(null, Reflection.getOrCreateKotlinClass(ConfigRepository.class), null), (EncryptedPreference) receiver.a(null, Reflection.getOrCreateKotlinClass(EncryptedPreference.class), null), (ApiClient) receiver.a(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
    }
}
