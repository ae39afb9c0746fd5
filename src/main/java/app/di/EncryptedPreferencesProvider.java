/*
 * Koin definition that opens an encrypted SharedPreferences file. It first obtains a MasterKey,
 * described differently by API level, then creates EncryptedSharedPreferences over a file separate
 * from the plain one in PreferencesProvider. Key or file errors leave the definition as
 * IllegalStateException.
 */
package app.di;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.scope.Scope;

public final class EncryptedPreferencesProvider extends Lambda implements Function2 {
    public static final EncryptedPreferencesProvider INSTANCE = new EncryptedPreferencesProvider();

    public EncryptedPreferencesProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        try {
            MasterKey masterKey;
            // KeyGenParameterSpec needs API 23, so older devices only name the key scheme and let
            // MasterKey.Builder fill in the rest.
            if (Build.VERSION.SDK_INT < 23) {
                MasterKey.Builder builder = new MasterKey.Builder(ModuleExtKt.androidContext(scope));
                builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                masterKey = builder.build();
            } else {
                // Purpose 3 is KeyProperties.PURPOSE_ENCRYPT (1) combined with PURPOSE_DECRYPT
                // (2). The alias is MasterKey's default alias, so both branches refer to the same
                // key entry.
                KeyGenParameterSpec build = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                MasterKey.Builder builder = new MasterKey.Builder(ModuleExtKt.androidContext(scope));
                builder.setKeyGenParameterSpec(build);
                masterKey = builder.build();
            }
            Context context = ModuleExtKt.androidContext(scope);
            // Key names use deterministic AES256-SIV, so a given name always encrypts to the same
            // stored key, which lookups need. Values use AES256-GCM.
            return EncryptedSharedPreferences.create(context, "com.zalmenex.client.android.encrypted", masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            // Kotlin rethrew these unchecked; a definition lambda can't declare them
            throw new IllegalStateException(e);
        }
    }
}
