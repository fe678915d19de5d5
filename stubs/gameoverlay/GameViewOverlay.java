/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the overlay drawn over a running game.
 */
package gameoverlay;

import android.content.Context;
import app.game.engine.GameContainer;

public class GameViewOverlay {
    public final Context context;
    public final GameContainer game;

    public GameViewOverlay(Context context, GameContainer game) {
        this.context = context;
        this.game = game;
    }
}
