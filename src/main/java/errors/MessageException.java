/*
 * Checked exception with a required non-null message and no cause.
 */
package errors;

import kotlin.jvm.internal.Intrinsics;

public final class MessageException extends Exception
{
	public MessageException (String str)
	{
		super (check (str));
	}

	private static String check (String str)
	{
		Intrinsics.checkNotNullParameter(str, "msg");
		return str;
	}
}
