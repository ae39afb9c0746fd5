/*
 * Koin definition that builds the Retrofit ApiService. It reads the base URL from StringJNI and
 * takes the OkHttpClient and Moshi bound in the scope, then returns a generated ApiService proxy.
 * The second invoke argument, the definition parameters, is ignored.
 */
package app.di;

import org.koin.core.scope.Scope;

import app.network.ApiService;

import com.zalmenex.client.data.util.StringJNI;

import java.util.Objects;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

public final class ApiClientProvider extends Lambda implements Function2 {
    public static final ApiClientProvider INSTANCE = new ApiClientProvider();

    public ApiClientProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(StringJNI.INSTANCE.getRaa());
        // A null qualifier and null parameters ask the scope for the default binding of the type.
        // Koin throws if nothing is bound.
        OkHttpClient client = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        // Fails early with the same message Retrofit uses if the scope yields null.
        Objects.requireNonNull(client, "client == null");
        retrofit.client(client);
        retrofit.addConverterFactory(MoshiConverterFactory.create((Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null)));
        return retrofit.build().create(ApiService.class);
    }
}
