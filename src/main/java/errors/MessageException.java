package errors;

import common.Checks;

public final class MessageException extends Exception
{
	public MessageException (String str)
	{
		super (check (str));
	}

	private static String check (String str)
	{
		Checks.checkParameterNotNull (str, "msg");
		return str;
	}
}
