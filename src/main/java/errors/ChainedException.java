package errors;

import common.Checks;

public final class ChainedException extends Exception
{
	public ChainedException (String str, Exception exception)
	{
		super (check (str), exception);
	}

	private static String check (String str)
	{
		Checks.checkParameterNotNull (str, "msg");
		return str;
	}
}
