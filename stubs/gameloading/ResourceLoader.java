/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the resources step; there is nothing to download, so it is done at once.
 */
package gameloading;

import android.content.Context;
import service.ServiceLocator;
import tech.sud.mgp.core.GameInfo;

public class ResourceLoader extends GameLoadStep {
    public ResourceLoader(Context context, ServiceLocator services, LoadListener listener) {
        super(context, services, listener);
    }

    @Override
    public void load(GameInfo info, int appId, String userId) {
        listener.onStateChanged(LoadStep.LoadResource);
    }
}
