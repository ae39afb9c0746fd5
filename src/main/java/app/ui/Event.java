/*
 * Pairs a value with an atomic consumed flag that starts out false.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Event<T> {
    public final T value;
    public final AtomicBoolean consumed = new AtomicBoolean(false);

    public Event(T value) {
        this.value = value;
    }
}
