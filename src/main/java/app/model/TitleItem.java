/*
 * List item holding an int titleRes. It passes the type code 1 to its TypedItem parent and is
 * compared by titleRes alone.
 */
package app.model;

import common.PreferenceIntKt;

public final class TitleItem extends TypedItem {

    public final int titleRes;

    @Override
    public final String toString() {
        StringBuilder builder = PreferenceIntKt.startBuilder("Title(titleRes=");
        builder.append(this.titleRes);
        builder.append(')');
        return builder.toString();
    }

    public TitleItem(int titleRes) {
        // Passes 1 to the TypedItem constructor; what that value selects is decided inside
        // TypedItem.
        super(1);
        this.titleRes = titleRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleItem)) {
            return false;
        }
        return this.titleRes == ((TitleItem) other).titleRes;
    }

    @Override
    public final int hashCode() {
        // The int itself is the hash, consistent with equals comparing only titleRes.
        return this.titleRes;
    }
}
