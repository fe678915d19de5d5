/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the info step. The mini-game platform can't be reached, so loading a game's info fails.
 */
package gameloading;

import android.content.Context;
import service.ServiceLocator;
import tech.sud.mgp.core.GameInfo;

public class MgInfoLoader extends GameLoadStep {
    /** The loaded game info; stays null in the stand-in. */
    public GameInfo gameInfo;

    public MgInfoLoader(Context context, ServiceLocator services, LoadListener listener) {
        super(context, services, listener);
    }

    @Override
    public void load(GameInfo info, int appId, String userId) {
        listener.onFailed(LoadStep.GetMGInfo, -1, "mini-game platform unavailable");
    }
}
