/*
 * Builds the BookRepository singleton from ConfigRepository, Moshi and ApiClient, all resolved
 * from the Koin scope.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.DefinitionParameters;

import config.ConfigRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.network.ApiClient;

import com.squareup.moshi.Moshi;

import app.data.repository.BookRepository;

public final class SessionFactory extends Lambda implements Function2 {
    /**
     * Stateless shared object that AppModules registers as the BookRepository definition.
     */
    public static final SessionFactory instance = new SessionFactory();

    public SessionFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope receiver = (Scope) scope;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        // The parameters object is only null-checked and is not read afterwards.
        Intrinsics.checkNotNullParameter(it, "it");
        ConfigRepository configRepository = (ConfigRepository) receiver.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null);
        Moshi serverApi = (Moshi) receiver.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null);
        ApiClient apiClient = (ApiClient) receiver.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
        // ConfigRepository is fetched first but passed last, after Moshi and ApiClient.
        return new BookRepository(serverApi, apiClient, configRepository);
    }
}
