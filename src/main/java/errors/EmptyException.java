/*
 * Checked exception created without any message.
 */
package errors;

public final class EmptyException extends Exception
{
	public EmptyException ()
	{
		// The cast picks the String constructor over the Throwable one.
		super ((String) null);
	}
}
