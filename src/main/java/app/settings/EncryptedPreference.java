/*
 * An AppPreference backed by EncryptedSharedPreferences, so inherited operations such as remove
 * act on the encrypted store.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.squareup.moshi.Moshi;

public final class EncryptedPreference extends AppPreference {
    public final EncryptedSharedPreferences preferences2;
    public final Moshi moshi2;
    public EncryptedPreference(final EncryptedSharedPreferences preferences2, final Moshi moshi2) {
        super(preferences2, moshi2);
        // The superclass constructor already rejects nulls, so these checks only see values it has
        // accepted.
        Intrinsics.checkNotNullParameter(preferences2, "preferences");
        Intrinsics.checkNotNullParameter(moshi2, "moshi");
        this.preferences2 = preferences2;
        this.moshi2 = moshi2;
    }
    @Override
    public final Moshi getMoshi() {
        return moshi2;
    }
    @Override
    public final SharedPreferences getPreferences() {
        return this.preferences2;
    }
}
