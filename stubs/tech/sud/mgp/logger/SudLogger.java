/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the SDK's logger, onto android.util.Log.
 */
package tech.sud.mgp.logger;

import android.util.Log;

public final class SudLogger {
    private SudLogger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
