/*
 * Holds one installed application for a selection list: its display name, package name, icon and a
 * mutable exclude flag that isChecked reports. Equality and hashing cover all four fields,
 * including the flag.
 */
package app.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class AppItem {
    public final Drawable iconDrawable;
    /**
     * Because exclude takes part in equals and hashCode, toggling it on an item stored in a hashed
     * set or map makes that item unreachable by lookup.
     */
    public boolean exclude;
    public final String name;
    public final String packageName;

    /**
     * Only name is checked for null; packageName and the icon may be null, and every item starts
     * out not excluded.
     */
    public AppItem(String str, String str2, Drawable drawable) {
        Intrinsics.checkNotNullParameter(str, "name");
        this.name = str;
        this.packageName = str2;
        this.iconDrawable = drawable;
        this.exclude = false;
    }

    // Whether the app is chosen to bypass the VPN
    public final boolean isChecked() {
        return this.exclude;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppItem)) {
            return false;
        }
        AppItem appItem = (AppItem) obj;
        if (!Intrinsics.areEqual(this.name, appItem.name) || !Intrinsics.areEqual(this.packageName, appItem.packageName) || !Intrinsics.areEqual(this.iconDrawable, appItem.iconDrawable) || this.exclude != appItem.exclude) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from name, folds in packageName through addHash, then adds the icon's
        // hash (0 when null) and exclude as 1 or 0, each step multiplied by 31.
        int e = PreferenceIntKt.addHash(this.packageName, this.name.hashCode() * 31, 31);
        Drawable drawable = this.iconDrawable;
        return ((e + (drawable == null ? 0 : drawable.hashCode())) * 31) + (this.exclude ? 1 : 0);
    }

    public final String toString() {
        StringBuilder h = PreferenceIntKt.builder("AppItem(name=");
        h.append(this.name);
        h.append(", packageName=");
        h.append(this.packageName);
        h.append(", iconDrawable=");
        h.append(this.iconDrawable);
        h.append(", exclude=");
        h.append(this.exclude);
        h.append(')');
        return h.toString();
    }
}
