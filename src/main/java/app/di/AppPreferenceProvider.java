/*
 * Koin definition that wraps the SharedPreferences and Moshi bound in the scope in AppPreference.
 * The language screen later edits that store through getPreferences().
 */
package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.settings.AppPreference;

import com.squareup.moshi.Moshi;

import org.koin.core.scope.Scope;

public final class AppPreferenceProvider extends Lambda implements Function2 {
    public static final AppPreferenceProvider INSTANCE = new AppPreferenceProvider();

    public AppPreferenceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        // Both lookups run on each invocation. If either type is unbound, Koin throws instead of
        // passing null to the constructor.
        return new AppPreference((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null));
    }
}
