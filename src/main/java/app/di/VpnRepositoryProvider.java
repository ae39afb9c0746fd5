/*
 * Koin definition that builds AppsManager from the Application and the ConfigRepository in the
 * scope. androidApplication throws if Koin was started without an Android context, and the
 * ConfigRepository lookup fails if nothing is bound to that interface.
 */
package app.di;

import org.koin.core.scope.Scope;

import app.data.local.AppsManager;

import config.ConfigRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;

public final class VpnRepositoryProvider extends Lambda implements Function2 {
    public static final VpnRepositoryProvider INSTANCE = new VpnRepositoryProvider();

    public VpnRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        return new AppsManager(ModuleExtKt.androidApplication(scope), (ConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null));
    }
}
