/*
 * Stand-in for Google Play services' Task (com.google.android.gms:play-services-tasks), with only the members the
 * app calls: a finished task holding its result or its failure.
 */
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> done(T result, Exception exception) {
        return new Task<>(result, exception);
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
