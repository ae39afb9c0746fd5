package app.di;

import org.koin.core.scope.Scope;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;

public final class EncryptedPreferencesProvider extends Lambda implements Function2 {
    public static final EncryptedPreferencesProvider INSTANCE = new EncryptedPreferencesProvider();

    public EncryptedPreferencesProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        q1.c masterKey;
        if (Build.VERSION.SDK_INT < 23) {
            q1.c.a_2 builder = new q1.c.a_2(ModuleExtKt.androidContext(scope), 0);
            builder.c();
            masterKey = builder.a();
        } else {
            KeyGenParameterSpec build = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
            q1.c.a_2 builder = new q1.c.a_2(ModuleExtKt.androidContext(scope), 0);
            builder.b(build);
            masterKey = builder.a();
        }
        Context context = ModuleExtKt.androidContext(scope);
        String keyAlias = masterKey.a;
        // reading the field runs the class's static initializer
        int unused = k6.b_2.a;
        f6.q_2.g(k6.c.b);
        if (!j6.a_2.a()) {
            f6.q_2.e(new k6.a_2(), true);
        }
        g6.a_2.a();
        Context applicationContext = context.getApplicationContext();
        l6.a_2.a_3 keyKeysetBuilder = new l6.a_2.a_3();
        keyKeysetBuilder.f = a2.a_2.g1("AES256_SIV");
        keyKeysetBuilder.h(applicationContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "com.zalmenex.client.android.encrypted");
        keyKeysetBuilder.g("android-keystore://" + keyAlias);
        l6.a_2 keyKeysetManager = keyKeysetBuilder.a();
        f6.i_2 keyKeyset;
        synchronized (keyKeysetManager) {
            keyKeyset = keyKeysetManager.b.c();
        }
        l6.a_2.a_3 valueKeysetBuilder = new l6.a_2.a_3();
        valueKeysetBuilder.f = a2.a_2.g1("AES256_GCM");
        valueKeysetBuilder.h(applicationContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "com.zalmenex.client.android.encrypted");
        valueKeysetBuilder.g("android-keystore://" + keyAlias);
        l6.a_2 valueKeysetManager = valueKeysetBuilder.a();
        f6.i_2 valueKeyset;
        synchronized (valueKeysetManager) {
            valueKeyset = valueKeysetManager.b.c();
        }
        f6.c keyCipher = keyKeyset.b(f6.c.class);
        f6.a_2 valueCipher = valueKeyset.b(f6.a_2.class);
        return new q1.b_2(applicationContext.getSharedPreferences("com.zalmenex.client.android.encrypted", 0), valueCipher, keyCipher);
    }
}
