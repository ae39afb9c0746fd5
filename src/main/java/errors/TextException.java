package errors;

import kotlin.jvm.internal.Intrinsics;

public final class TextException extends Exception
{
	public TextException (String s, int variant)
	{
		super (check (s, variant));
	}

	// The variant only selects the parameter name reported when s is null.
	private static String check (String s, int variant)
	{
		// Every variant except 1, including zero and negatives, reports the name "str".
		if (variant != 1)
		{
			Intrinsics.checkNotNullParameter(s, "str");
			return s;
		}
		Intrinsics.checkNotNullParameter(s, "s");
		return s;
	}
}
