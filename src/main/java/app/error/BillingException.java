/*
 * Checked exception for billing failures, with an optional wrapped cause.
 */
package app.error;

public final class BillingException extends Exception {
    public BillingException(String msg) {
        super(msg);
    }
    public BillingException(String msg, Exception e) {
        super(msg, e);
    }
}
