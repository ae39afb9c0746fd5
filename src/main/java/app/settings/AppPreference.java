package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import r8.z_2;

public class AppPreference {
    public final SharedPreferences preferences;
    public final z_2 moshi;
    public AppPreference(SharedPreferences preferences, z_2 moshi) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.preferences = preferences;
        this.moshi = moshi;
    }
    public z_2 getMoshi() {
        return moshi;
    }
    public SharedPreferences getPreferences() {
        return this.preferences;
    }
    public final void remove(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.getPreferences().edit().remove(key).apply();
    }
}
