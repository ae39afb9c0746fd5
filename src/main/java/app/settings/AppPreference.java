/*
 * Holds a SharedPreferences store and a Moshi instance, reached through overridable getters, and
 * removes keys.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import com.squareup.moshi.Moshi;

public class AppPreference {
    public final SharedPreferences preferences;
    public final Moshi moshi;
    public AppPreference(SharedPreferences preferences, Moshi moshi) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.preferences = preferences;
        this.moshi = moshi;
    }
    public Moshi getMoshi() {
        return moshi;
    }
    public SharedPreferences getPreferences() {
        return this.preferences;
    }
    public final void remove(final String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Goes through getPreferences so that a subclass override chooses the store. apply updates
        // memory at once and writes to disk in the background.
        this.getPreferences().edit().remove(key).apply();
    }
}
