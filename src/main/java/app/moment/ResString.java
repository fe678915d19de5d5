/*
 * String ids the moment screens name: the failure texts the topic picker tells apart.
 */
package app.moment;

public final class ResString {
    public static int request_error = me.daltavia.R.string.moment_request_error;
    public static int network_error = me.daltavia.R.string.moment_network_error;
    /** The text of a request that could not be made (for example a song without id). */
    public static int errorText = me.daltavia.R.string.moment_request_error;
}
