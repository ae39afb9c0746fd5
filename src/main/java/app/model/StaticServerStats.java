/*
 * Immutable holder of a count and a list of ServerScore rows. Equality covers both the count and
 * the list contents, and the hash matches it.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class StaticServerStats {
    /**
     * Stored independently of rows; nothing here ties it to the list size.
     */
    public final int count;

    public final List<ServerScore> rows;

    @Override
    public final String toString() {
        StringBuilder builder = PreferenceIntKt.startBuilder("StaticServerStats(count=");
        builder.append(this.count);
        builder.append(", rows=");
        builder.append(this.rows);
        builder.append(')');
        return builder.toString();
    }

    /**
     * The list is stored as given, so later changes made by the caller show up here and in equals
     * and hashCode.
     */
    public StaticServerStats(int count, ArrayList rows) {
        this.count = count;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticServerStats)) {
            return false;
        }
        StaticServerStats staticServerStats = (StaticServerStats) obj;
        if (this.count != staticServerStats.count) {
            return false;
        }
        // List equality compares the rows pairwise in order using ServerScore.equals.
        if (!Intrinsics.areEqual(this.rows, staticServerStats.rows)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The count times 31, plus the list hash. hashCode dereferences rows, so it needs the list
        // non-null.
        return this.rows.hashCode() + (this.count * 31);
    }
}
