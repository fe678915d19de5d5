/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the native game player that the runtime's dex provides.
 */
package tech.sud.runtime.launcherInterface;

import android.app.Activity;
import android.widget.FrameLayout;
import java.util.HashMap;

public interface INativePlayer {
    void initAndSetCurrent(Activity activity, HashMap<String, String> options);

    String[] getRuntimeVersions();

    void setRuntimeInterface(String name, INativeInterface nativeInterface);

    Object getFrameLayout();

    void initJsConsole(FrameLayout parent);

    interface INativeInterface {
    }
}
