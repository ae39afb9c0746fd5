/*
 * Builds the AuthRepository singleton from three scope lookups: Moshi, ConfigRepository and
 * ApiClient.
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

import app.data.repository.AuthRepository;

public final class ContentFactory extends Lambda implements Function2 {
    /**
     * Stateless shared object that AppModules registers as the AuthRepository definition.
     */
    public static final ContentFactory instance = new ContentFactory();

    public ContentFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope receiver = (Scope) scope;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        // The parameters object is only null-checked; nothing is read from it.
        Intrinsics.checkNotNullParameter(it, "it");
        Moshi serverApi = (Moshi) receiver.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null);
        ConfigRepository configRepository = (ConfigRepository) receiver.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null);
        // ApiClient is fetched inline after the other two lookups. ConfigRepository, fetched
        // before it, is passed last.
        return new AuthRepository(serverApi, (ApiClient) receiver.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), configRepository);
    }
}
