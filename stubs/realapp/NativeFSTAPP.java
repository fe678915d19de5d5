/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the game app on the native runtime (engine 1); the loader builds its game container.
 */
package realapp;

import android.content.Context;
import android.widget.FrameLayout;
import app.game.engine.GameContainer;
import mgstate.SudStateHandlerImpl;
import tech.sud.mgp.core.ISudFSTAPP;

public class NativeFSTAPP implements ISudFSTAPP {
    public static final String TAG = "SUDRealSudFSTAPPImpl";

    public final Context context;
    public final String userId;
    public final Object gameListener;
    public final FrameLayout container;
    public final SudStateHandlerImpl stateHandler;
    /** Gets the game's custom commands. */
    public Object commandListener;
    public GameContainer game;
    public boolean destroyed;

    public NativeFSTAPP(Context context, String userId, Object gameListener, FrameLayout container,
                        SudStateHandlerImpl stateHandler) {
        this.context = context;
        this.userId = userId;
        this.gameListener = gameListener;
        this.container = container;
        this.stateHandler = stateHandler;
    }

    /** Hands the game's custom commands to the command listener. */
    public static class CustomCommandHandler {
        public final Object commandListener;

        public CustomCommandHandler(Object commandListener) {
            this.commandListener = commandListener;
        }
    }
}
