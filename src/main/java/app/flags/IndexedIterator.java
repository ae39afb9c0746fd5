/*
 * Holds the Bytes list, the current position and a size captured once at construction. hasNext and
 * AbstractIndexedIterator.next both compare against that fixed size.
 */
package app.flags;

public final class IndexedIterator extends AbstractIndexedIterator {
    public final Bytes list;
    public int position = 0;
    public final int size;

    public IndexedIterator(Bytes list) {
        this.list = list;
        this.size = list.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }
}
