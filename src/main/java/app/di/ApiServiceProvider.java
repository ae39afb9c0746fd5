package app.di;

import api.ApiClient2;

import com.zalmenex.client.data.util.StringJNI;

import java.util.ArrayList;

import kg.b0_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import pb.k_2;
import pb.p_2;

import r8.z_2;

import ze.v_2;

public final class ApiServiceProvider extends Lambda implements Function2 {
    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gg.b_2 scope = (gg.b_2) obj;
        v_2 httpConfig = (v_2) scope.a(null, Reflection.getOrCreateKotlinClass(v_2.class), null);
        // copy of the shared client whose certificate pinner is replaced below
        v_2.a_2 builder = new v_2.a_2();
        builder.a = httpConfig.n;
        builder.b = httpConfig.o;
        ArrayList interceptors = builder.c_3;
        p_2.x0(httpConfig.p, interceptors);
        ArrayList networkInterceptors = builder.d;
        p_2.x0(httpConfig.q, networkInterceptors);
        builder.e = httpConfig.r;
        builder.f = httpConfig.s;
        builder.g = httpConfig.t;
        builder.h = httpConfig.u;
        builder.i = httpConfig.v;
        builder.j = httpConfig.w_2;
        builder.k = httpConfig.x;
        builder.l = httpConfig.y;
        builder.m = httpConfig.z;
        builder.n = httpConfig.A;
        builder.o = httpConfig.B;
        builder.p = httpConfig.C;
        builder.q = httpConfig.D;
        builder.r = httpConfig.E;
        builder.s = httpConfig.F;
        builder.t = httpConfig.G;
        builder.u = httpConfig.H;
        builder.v = httpConfig.I;
        builder.w = httpConfig.J;
        builder.x = httpConfig.K;
        builder.y = httpConfig.L;
        builder.z = httpConfig.M;
        builder.A = httpConfig.N;
        builder.B = httpConfig.O;
        builder.C = httpConfig.P;
        ze.f_2 pinner = ze.f_2.c;
        if (!Intrinsics.areEqual(pinner, builder.u)) {
            builder.C = null;
        }
        builder.u = pinner;
        v_2 client = new v_2(builder);
        b0_2.b_2 retrofit = new b0_2.b_2();
        retrofit.a(k_2.t1(StringJNI.INSTANCE.y()));
        retrofit.b = client;
        lg.a_2 c = lg.a_2.c((z_2) scope.a(null, Reflection.getOrCreateKotlinClass(z_2.class), null));
        retrofit.d.add(c);
        return retrofit.b().b(ApiClient2.class);
    }
}
