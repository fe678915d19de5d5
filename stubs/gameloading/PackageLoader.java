/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the package step; there is nothing to download, so it is done at once.
 */
package gameloading;

import android.content.Context;
import service.ServiceLocator;
import tech.sud.mgp.core.GameInfo;

public class PackageLoader extends GameLoadStep {
    public PackageLoader(Context context, ServiceLocator services, LoadListener listener) {
        super(context, services, listener);
    }

    @Override
    public void load(GameInfo info, int appId, String userId) {
        listener.onStateChanged(LoadStep.LoadPackage);
    }
}
