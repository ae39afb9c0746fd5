package errors;

import common.Checks;

public final class TextException extends Exception
{
	public TextException (String s, int variant)
	{
		super (check (s, variant));
	}

	// The variant only selects the parameter name reported when s is null.
	private static String check (String s, int variant)
	{
		if (variant != 1)
		{
			Checks.checkParameterNotNull (s, "str");
			return s;
		}
		Checks.checkParameterNotNull (s, "s");
		return s;
	}
}
