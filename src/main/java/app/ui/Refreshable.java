/*
 * Single-method contract for anything that can be told to retry.
 */
package app.ui;

public interface Refreshable {
    void onRetry();
}
