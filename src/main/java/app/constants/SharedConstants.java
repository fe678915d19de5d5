/*
 * Holds shared constants: the boxed Boolean values, one reusable zero-length String array and
 * whether this is a release build.
 */
package app.constants;

public final class SharedConstants {

	public static final Boolean trueValue = Boolean.TRUE;
	public static final String[] emptyStringArray = new String[0];
	public static final Boolean falseValue = Boolean.FALSE;
	/** False in a debug build, where screens show their debug info. */
	public static final boolean isRelease = !com.obrovan.core.common.utils.AppContextHolder.INSTANCE.isDebug();
}
