package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import q1.b_2;

import r8.z_2;

public final class EncryptedPreference extends AppPreference {
    public final b_2 preferences2;
    public final z_2 moshi2;
    public EncryptedPreference(final b_2 preferences2, final z_2 moshi2) {
        super(preferences2, moshi2);
        Intrinsics.checkNotNullParameter(preferences2, "preferences");
        Intrinsics.checkNotNullParameter(moshi2, "moshi");
        this.preferences2 = preferences2;
        this.moshi2 = moshi2;
    }
    @Override
    public final z_2 getMoshi() {
        return moshi2;
    }
    @Override
    public final SharedPreferences getPreferences() {
        return this.preferences2;
    }
}
