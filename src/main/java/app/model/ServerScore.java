/*
 * Immutable pairing of a float score with a server id, compared field by field and hashed from
 * both. A list of these values therefore compares by content.
 */
package app.model;

import common.PreferenceIntKt;

public final class ServerScore {
    public final float score;

    public final long serverId;

    @Override
    public final String toString() {
        StringBuilder builder = PreferenceIntKt.startBuilder("Row(score=");
        builder.append(this.score);
        builder.append(", serverId=");
        builder.append(this.serverId);
        builder.append(')');
        return builder.toString();
    }

    public ServerScore(float score, long serverId) {
        this.score = score;
        this.serverId = serverId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServerScore)) {
            return false;
        }
        ServerScore serverScore = (ServerScore) other;
        // The score is compared with Float.compare, which matches the bit-based hash below for NaN
        // and signed zero.
        if (Float.compare(this.score, serverScore.score) != 0) {
            return false;
        }
        if (this.serverId != serverScore.serverId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int scoreBits = Float.floatToIntBits(this.score) * 31;
        long serverId = this.serverId;
        // The long id is folded to an int by XOR of its high and low 32 bits, the same folding
        // Long.hashCode uses. For example, serverId 1L folds to 1, which is added to 31 times the
        // score bits.
        return scoreBits + ((int) (serverId ^ (serverId >>> 32)));
    }
}
