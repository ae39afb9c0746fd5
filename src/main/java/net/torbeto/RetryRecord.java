/*
 * Immutable value type built by AutoValue that holds a status code, a message and a millisecond
 * timestamp.
 */
package net.torbeto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RetryRecord {
    @AutoValue.Builder
    public static abstract class Builder {
    }

    public abstract int statusCode();

    public abstract String message();

    public abstract long timestampMillis();
}
