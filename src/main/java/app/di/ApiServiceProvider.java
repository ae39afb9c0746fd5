/*
 * Koin definition for the ApiClient2 Retrofit interface. It is built like ApiClientProvider's
 * ApiService, with the same base URL source and Moshi. The difference is that it runs on its own
 * OkHttpClient derived from the shared one, which keeps the shared client's other settings and
 * differs only in the certificate pinner.
 */
package app.di;

import org.koin.core.scope.Scope;

import app.network.ApiClient2;

import com.zalmenex.client.data.util.StringJNI;


import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;


import com.squareup.moshi.Moshi;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

public final class ApiServiceProvider extends Lambda implements Function2 {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        // OkHttpClient is immutable, so the change must go through newBuilder rather than editing
        // this instance. A null here fails at the newBuilder call.
        OkHttpClient httpConfig = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        // copy of the shared client whose certificate pinner is replaced below
        OkHttpClient client = httpConfig.newBuilder().certificatePinner(CertificatePinner.DEFAULT).build();
        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(StringJNI.INSTANCE.getRaa());
        retrofit.client(client);
        retrofit.addConverterFactory(MoshiConverterFactory.create((Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null)));
        // The interface passed to create decides which proxy the definition yields. Here it is
        // ApiClient2, not ApiService.
        return retrofit.build().create(ApiClient2.class);
    }
}
