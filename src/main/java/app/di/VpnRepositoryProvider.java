package app.di;

import app.data.local.AppsManager;

import config.ConfigRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import u6.v_2;

public final class VpnRepositoryProvider extends Lambda implements Function2 {
    public static final VpnRepositoryProvider INSTANCE = new VpnRepositoryProvider();

    public VpnRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gg.b_2 scope = (gg.b_2) obj;
        return new AppsManager(v_2.c(scope), (ConfigRepository) scope.a(null, Reflection.getOrCreateKotlinClass(ConfigRepository.class), null));
    }
}
