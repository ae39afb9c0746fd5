/*
 * Immutable wrapper around one float score. Equality uses Float.compare and the hash uses the
 * float's bit pattern, so the two agree even for NaN and signed zero.
 */
package app.model;

import common.PreferenceIntKt;

public final class ScoreStats {
    public final float score;

    @Override
    public final String toString() {
        // The printed label is Stats rather than the class name.
        StringBuilder builder = PreferenceIntKt.startBuilder("Stats(score=");
        builder.append(this.score);
        builder.append(')');
        return builder.toString();
    }

    public ScoreStats(float score) {
        this.score = score;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScoreStats)) {
            return false;
        }
        if (Float.compare(this.score, ((ScoreStats) obj).score) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.score);
    }
}
