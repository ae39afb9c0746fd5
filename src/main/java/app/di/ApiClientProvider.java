package app.di;

import api.ApiService;

import com.zalmenex.client.data.util.StringJNI;

import java.util.Objects;

import kg.b0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pb.k_2;

import r8.z_2;

import ze.v_2;

public final class ApiClientProvider extends Lambda implements Function2 {
    public static final ApiClientProvider INSTANCE = new ApiClientProvider();

    public ApiClientProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gg.b_2 scope = (gg.b_2) obj;
        b0_2.b_2 retrofit = new b0_2.b_2();
        retrofit.a(k_2.t1(StringJNI.INSTANCE.y()));
        v_2 client = (v_2) scope.a(null, Reflection.getOrCreateKotlinClass(v_2.class), null);
        Objects.requireNonNull(client, "client == null");
        retrofit.b = client;
        lg.a_2 c = lg.a_2.c((z_2) scope.a(null, Reflection.getOrCreateKotlinClass(z_2.class), null));
        retrofit.d.add(c);
        return retrofit.b().b(ApiService.class);
    }
}
