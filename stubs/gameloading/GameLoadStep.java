/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): one loading step; it reports its end to the shared listener.
 */
package gameloading;

import android.content.Context;
import service.ServiceLocator;
import tech.sud.mgp.core.GameInfo;

public abstract class GameLoadStep {
    protected final Context context;
    protected final ServiceLocator services;
    protected final LoadListener listener;

    protected GameLoadStep(Context context, ServiceLocator services, LoadListener listener) {
        this.context = context;
        this.services = services;
        this.listener = listener;
    }

    public abstract void load(GameInfo gameInfo, int appId, String userId);
}
