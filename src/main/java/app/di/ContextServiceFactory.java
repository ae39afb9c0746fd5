/*
 * Builds the ServerRepository singleton from the Android Context held by Koin and five scope
 * lookups. The context is passed as the first constructor argument.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import android.content.Context;

import config.ConfigRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.network.ApiClient;

import com.squareup.moshi.Moshi;

import app.data.repository.ServerRepository;

import app.settings.AppPreference;
import app.settings.EncryptedPreference;

import org.koin.android.ext.koin.ModuleExtKt;

public final class ContextServiceFactory extends Lambda implements Function2 {
    /**
     * Stateless shared object that AppModules registers as the ServerRepository definition.
     */
    public static final ContextServiceFactory instance = new ContextServiceFactory();

    public ContextServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope receiver = (Scope) scope;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        // The parameters object is only null-checked, because the repository needs no runtime
        // arguments.
        Intrinsics.checkNotNullParameter(it, "it");
        // Fails unless the Koin application was started with an Android context, so this
        // definition depends on that setup step.
        Context context = ModuleExtKt.androidContext(receiver);
        Moshi serverApi = (Moshi) receiver.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null);
        AppPreference appPreference = (AppPreference) receiver.get(Reflection.getOrCreateKotlinClass(AppPreference.class), null, null);
        EncryptedPreference encryptedPreference = (EncryptedPreference) receiver.get(Reflection.getOrCreateKotlinClass(EncryptedPreference.class), null, null);
        ApiClient apiClient = (ApiClient) receiver.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
        // ConfigRepository is resolved last, inside the constructor call. ApiClient is passed
        // before AppPreference even though it is fetched after it.
        return new ServerRepository(context, serverApi, apiClient, appPreference, encryptedPreference, (ConfigRepository) receiver.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null));
    }
}
