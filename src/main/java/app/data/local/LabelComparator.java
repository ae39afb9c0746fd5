/*
 * Adapts a string comparator to AppItem by comparing only the name fields; a non-AppItem argument
 * fails the cast with ClassCastException.
 */
package app.data.local;

import app.model.AppItem;
import java.util.Comparator;

public final class LabelComparator<T> implements Comparator {
    public final Comparator comparator;

    public LabelComparator(Comparator comparator2) {
        this.comparator = comparator2;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return this.comparator.compare(((AppItem) obj).name, ((AppItem) obj2).name);
    }
}
