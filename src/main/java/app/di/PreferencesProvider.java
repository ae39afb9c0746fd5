/*
 * Koin definition returning the app's plain SharedPreferences file from the Android context. Mode
 * 0 is Context.MODE_PRIVATE, so only this app can read the file, and androidContext throws if Koin
 * has no context.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

public final class PreferencesProvider extends Lambda implements Function2 {
    public static final PreferencesProvider INSTANCE = new PreferencesProvider();

    public PreferencesProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        return ModuleExtKt.androidContext(scope).getSharedPreferences("com.zalmenex.client.android", 0);
    }
}
