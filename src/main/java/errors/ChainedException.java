/*
 * Checked exception that carries a required non-null message and wraps a cause exception.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class ChainedException extends Exception
{
	public ChainedException (String str, Exception exception)
	{
		super (check (str), exception);
	}

	private static String check (String str)
	{
		// Runs inside the super call, so a null message is rejected before construction.
		Intrinsics.checkNotNullParameter(str, "msg");
		return str;
	}
}
