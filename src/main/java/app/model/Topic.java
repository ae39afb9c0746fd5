/*
 * Immutable id-and-title pair with value equality on both fields. The constructor requires a
 * non-null title, which hashCode relies on when it dereferences it.
 */
package app.model;


import kotlin.jvm.internal.Intrinsics;
import common.PreferenceIntKt;

public final class Topic {
    public final long id;

    public final String title;

    @Override
    public final String toString() {
        StringBuilder builder = PreferenceIntKt.startBuilder("Topic(id=");
        builder.append(this.id);
        builder.append(", title=");
        return builder.append(this.title).append(')').toString();
    }

    public Topic(long id, String title) {
        Intrinsics.checkNotNull(title, "title");
        this.id = id;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) other;
        if (this.id != topic.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, topic.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The id is folded to 32 bits by XOR of its halves and weighted by 31, then the title hash
        // is added. For id 0 the result is just the title hash.
        return this.title.hashCode() + (((int) (id ^ (id >>> 32))) * 31);
    }
}
