/*
 * Iterates a byte list by index for IndexedIterator. next() casts this to IndexedIterator and
 * reads its position, size and list fields, so every instance must be an IndexedIterator or the
 * cast throws. Both forEachRemaining overloads run the same default loop over next(), and remove()
 * is always refused.
 */
package app.flags;

import j$.util.Iterator$_CC;
import j$.util.function.Consumer;
import j$.util.function.Consumer$VivifiedWrapper;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class AbstractIndexedIterator implements Iterator, j$.util.Iterator {
    @Override
    public final void forEachRemaining(Consumer consumer) {
        Iterator$_CC.$default$forEachRemaining(this, consumer);
    }

    @Override
    public final void forEachRemaining(java.util.function.Consumer action) {
        Iterator$_CC.$default$forEachRemaining(this, Consumer$VivifiedWrapper.convert(action));
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object next() {
        IndexedIterator indexedIterator = (IndexedIterator) this;
        int i = indexedIterator.position;
        // The bounds check comes before the increment, so a call at the end throws and leaves
        // position unchanged.
        if (i >= indexedIterator.size) {
            throw new NoSuchElementException();
        }
        indexedIterator.position = i + 1;
        return indexedIterator.list.byteAt(i);
    }
}
