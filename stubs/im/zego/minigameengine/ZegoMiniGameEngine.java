/*
 * Stand-in for ZEGO's mini-game engine (im.zego.minigameengine, not served by any registry; a game
 * engine is not rebuilt). It keeps what the host sets (handler, container, token, components) and
 * answers init and loadGame the way the engine's contract reads: init needs a token, loadGame needs
 * init and a container, unloadGame reports onUnloaded. No game is drawn.
 */
package im.zego.minigameengine;

import android.view.ViewGroup;
import java.util.HashMap;
import java.util.Map;

public final class ZegoMiniGameEngine {
    private static final ZegoMiniGameEngine INSTANCE = new ZegoMiniGameEngine();

    private IZegoGameEngineHandler handler;
    private ViewGroup container;
    private String token;
    private String gameId;
    private boolean initialized;
    private final Map<String, Boolean> components = new HashMap<>();

    public static ZegoMiniGameEngine getInstance() { return INSTANCE; }

    public void setGameEngineHandler(IZegoGameEngineHandler handler) { this.handler = handler; }

    public void setGameContainer(ViewGroup container) { this.container = container; }

    public void init(long appId, String token, ZegoGameUserInfo userInfo, IZegoCommonCallback<String> callback) {
        initialized = token != null && !token.isEmpty() && userInfo != null;
        this.token = token;
        if (callback != null) callback.onResult(initialized ? 0 : 1, initialized ? "" : "invalid token or user");
    }

    public void updateToken(String token) { this.token = token; }

    public void loadGame(String gameId, ZegoGameMode mode, Map<String, Object> config, IZegoCommonCallback<String> callback) {
        if (!initialized || container == null) {
            if (callback != null) callback.onResult(2, initialized ? "no game container" : "engine not initialized");
            return;
        }
        this.gameId = gameId;
        if (handler != null) handler.onGameLoadStateUpdate(ZegoGameLoadState.ZegoGameLoaded);
        if (callback != null) callback.onResult(0, "");
    }

    public void setGameComponent(String name, boolean show, Object data) { components.put(name, show); }

    public void unloadGame(boolean force) {
        String unloaded = gameId;
        gameId = null;
        if (unloaded != null && handler != null) handler.onUnloaded(unloaded);
    }

    public void unInit() {
        initialized = false;
        token = null;
    }
}
