/*
 * Forward-only iterator over an IndexedList. It reads length() on every check, so the bound
 * follows the list's current length.
 */
package app.flags;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator implements Iterator {
    public final IndexedList list;
    public int index;

    public IndexedListIterator(IndexedList list) {
        this.list = list;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.length();
    }

    @Override
    public final Object next() {
        if (this.index < this.list.length()) {
            // index is read before it is incremented: at index 0 this returns element 0 and leaves
            // index at 1.
            return this.list.elementAt(this.index++);
        }
        // Past the end it throws NoSuchElementException, and the message includes the failing
        // index.
        throw new NoSuchElementException(androidx.appcompat.widget.a0_2.f("Out of bounds index: ", this.index));
    }
}
