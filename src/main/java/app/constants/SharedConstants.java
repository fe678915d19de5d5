/*
 * Holds shared constants: the boxed Boolean values and one reusable zero-length String array.
 */
package app.constants;

public final class SharedConstants {

	public static final Boolean trueValue = Boolean.TRUE;
	public static final String[] emptyStringArray = new String[0];
	public static final Boolean falseValue = Boolean.FALSE;
}
