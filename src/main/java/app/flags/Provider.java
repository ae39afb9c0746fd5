/*
 * Minimal supplier contract returning an untyped value that callers cast.
 */
package app.flags;

public interface Provider {
    Object get();
}
