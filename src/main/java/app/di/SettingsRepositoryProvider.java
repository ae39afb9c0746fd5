/*
 * Koin definition that wraps the encrypted preferences and Moshi from the scope in
 * EncryptedPreference. The lookup is by the EncryptedSharedPreferences class, so it resolves only
 * if the encrypted store is bound under that type.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.security.crypto.EncryptedSharedPreferences;

import app.settings.EncryptedPreference;

import com.squareup.moshi.Moshi;

import org.koin.core.scope.Scope;

public final class SettingsRepositoryProvider extends Lambda implements Function2 {
    public static final SettingsRepositoryProvider INSTANCE = new SettingsRepositoryProvider();

    public SettingsRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        return new EncryptedPreference((EncryptedSharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(EncryptedSharedPreferences.class), null, null), (Moshi) scope.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null));
    }
}
