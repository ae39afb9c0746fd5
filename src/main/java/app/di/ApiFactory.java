/*
 * Builds the SubscriptionRepository singleton for the domain module. It resolves Moshi,
 * ConfigRepository, EncryptedPreference and ApiClient from the Koin scope when the repository is
 * first requested.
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

import app.data.repository.SubscriptionRepository;

import app.settings.EncryptedPreference;

public final class ApiFactory extends Lambda implements Function2 {
    /**
     * Stateless shared object, which AppModules registers as the SubscriptionRepository
     * definition.
     */
    public static final ApiFactory instance = new ApiFactory();

    public ApiFactory() {
        // The arity of 2 matches Koin's definition shape of a scope receiver plus definition
        // parameters.
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope receiver = (Scope) scope;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right with no qualifier and no parameters. Each type needs a default
        // binding, which the data module supplies; otherwise get fails before the repository is
        // constructed.
        return new SubscriptionRepository((Moshi) receiver.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null), (ConfigRepository) receiver.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (EncryptedPreference) receiver.get(Reflection.getOrCreateKotlinClass(EncryptedPreference.class), null, null), (ApiClient) receiver.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
    }
}
