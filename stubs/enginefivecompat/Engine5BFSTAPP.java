/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the game app on engine five (compat build).
 */
package enginefivecompat;

import android.content.Context;
import android.widget.FrameLayout;
import mgstate.SudStateHandlerImpl;
import tech.sud.mgp.core.ISudFSTAPP;

public class Engine5BFSTAPP implements ISudFSTAPP {
    public static final String TAG = "SUDEngine5BFSTAPP";

    public final Context context;
    public final String userId;
    public final FrameLayout rootView;
    public final SudStateHandlerImpl stateHandler;

    public Engine5BFSTAPP(Context context, String userId, FrameLayout rootView, SudStateHandlerImpl stateHandler) {
        this.context = context;
        this.userId = userId;
        this.rootView = rootView;
        this.stateHandler = stateHandler;
    }
}
