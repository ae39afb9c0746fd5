/*
 * Read-only contract for a flag: whether it is on, and whether that state is overridden.
 */
package app.flags;

public interface BooleanFlags {
    boolean isEnabled();
    boolean isOverridden();
}
