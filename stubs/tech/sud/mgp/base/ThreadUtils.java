/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the
 * SDK's thread helper, posting tasks to the main thread.
 */
package tech.sud.mgp.base;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void postUITask(Runnable task) {
        MAIN.post(task);
    }
}
