package app.di;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.settings.AppPreference;

import r8.z_2;

public final class AppPreferenceProvider extends Lambda implements Function2 {
    public static final AppPreferenceProvider INSTANCE = new AppPreferenceProvider();

    public AppPreferenceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gg.b_2 scope = (gg.b_2) obj;
        return new AppPreference((SharedPreferences) scope.a(null, Reflection.getOrCreateKotlinClass(SharedPreferences.class), null), (z_2) scope.a(null, Reflection.getOrCreateKotlinClass(z_2.class), null));
    }
}
