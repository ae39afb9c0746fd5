package app.di;

import api.ApiClient;
import api.ApiClient2;
import api.ApiService;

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
        gg.b_2 scope = (gg.b_2) obj;
        return new ApiClient((ApiService) scope.a(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient2) scope.a(null, Reflection.getOrCreateKotlinClass(ApiClient2.class), null));
    }
}
