/*
 * Koin definition that builds ApiClient from two Retrofit interfaces in the scope: ApiService,
 * which ApiClientProvider builds, and ApiClient2, which ApiServiceProvider builds. Both must
 * resolve before ApiClient is constructed.
 */
package app.di;

import org.koin.core.scope.Scope;

import app.network.ApiClient;
import app.network.ApiClient2;
import app.network.ApiService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApiRepositoryProvider extends Lambda implements Function2 {
    public static final ApiRepositoryProvider INSTANCE = new ApiRepositoryProvider();

    public ApiRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        return new ApiClient((ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (ApiClient2) scope.get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null));
    }
}
