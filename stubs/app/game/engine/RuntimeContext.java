/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the native runtime of a game container: its options and player.
 */
package app.game.engine;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;
import tech.sud.runtime.launcherInterface.INativePlayer;

public class RuntimeContext {
    public final Activity activity;
    public final Options options = new Options();
    public final HashMap<String, String> settings = new HashMap<>();
    public HashMap<String, String> extraOptions;
    public final Map<String, INativePlayer.INativeInterface> pendingInterfaces = new HashMap<>();
    /** Where the runtime's dex and libraries lie; null means the app's own directories. */
    public String runtimePath;
    public INativePlayer player;
    public boolean initialized;

    public RuntimeContext(Activity activity) {
        this.activity = activity;
    }

    public void setOption(String key, String value) {
        settings.put(key, value);
    }

    public static class Options {
        public String cachePath;
        public String preloadPath;
        public boolean showFps;
        public long fpsLogTime;
        public boolean disableNativeRender;
        public boolean immersiveMode;
        public boolean useCutout;
    }
}
