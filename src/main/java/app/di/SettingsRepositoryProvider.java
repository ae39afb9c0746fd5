package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.settings.EncryptedPreference;

import r8.z_2;

public final class SettingsRepositoryProvider extends Lambda implements Function2 {
    public static final SettingsRepositoryProvider INSTANCE = new SettingsRepositoryProvider();

    public SettingsRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        gg.b_2 scope = (gg.b_2) obj;
        return new EncryptedPreference((q1.b_2) scope.a(null, Reflection.getOrCreateKotlinClass(q1.b_2.class), null), (z_2) scope.a(null, Reflection.getOrCreateKotlinClass(z_2.class), null));
    }
}
