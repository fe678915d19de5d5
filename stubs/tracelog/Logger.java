/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the SDK's trace log, onto android.util.Log.
 */
package tracelog;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
