/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the view container a native game runs in. The stand-in has no native runtime (runtime stays
 * null), so a start ends in the loader's "not supported" log.
 */
package app.game.engine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import gameoverlay.GameViewOverlay;
import java.util.HashMap;
import java.util.Map;

public class GameContainer {
    public final FrameLayout rootLayout;
    public final View coverView;
    public final Activity activity;
    public final Map<String, Object> commands = new HashMap<>();
    public RuntimeContext runtime;
    public FrameLayout overlayLayout;
    public GameViewOverlay gameViewOverlay;
    public Object listener;
    public String loadPath;
    public String packHost;
    public String packExt = "";
    public String pluginPath;
    public String localStorageDb;
    public String systemLanguage = "zh-CN";
    public int orientation = -1;
    public int runtimeMode;
    public boolean systemUiVisible = true;
    public boolean handleActivityLifecycle = true;
    public boolean logcatEnabled = true;
    public boolean showFps;
    public boolean jsConsoleEnabled;
    public boolean startCalled;

    public GameContainer(Context context) {
        rootLayout = new FrameLayout(context);
        coverView = new View(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    public void registerCommand(String name, Object handler) {
        commands.put(name, handler);
    }
}
