/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the proxy game app the host talks to; the loader fills in its game info and real app, and it
 * starts the game once loading ends.
 */
package proxyapp;

import android.content.Context;
import android.widget.FrameLayout;
import mgstate.SudStateHandlerImpl;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSTAPP;

public class ProxyFSTAPP implements ISudFSTAPP {
    public static final String TAG = "ProxySudFSTAPPImpl";

    public final Context context;
    public final String userId;
    public final Object eventListener;
    public final FrameLayout rootView;
    public final SudStateHandlerImpl stateHandler = new SudStateHandlerImpl();
    public final SdkParams sdkParams = new SdkParams();
    public GameInfo gameInfo;
    public ISudFSTAPP realApp;
    public boolean destroyed;
    /** Whether the game has been started (afterStartGame ran). */
    public boolean started;

    public ProxyFSTAPP(Context context, String userId, Object eventListener, FrameLayout rootView) {
        this.context = context;
        this.userId = userId;
        this.eventListener = eventListener;
        this.rootView = rootView;
    }

    /** Engine five's primary engine is a native library, which the stand-in doesn't have. */
    public boolean isPrimaryEngineAvailable() {
        return false;
    }

    public void afterStartGame() {
        started = true;
    }

    public static class SdkParams {
        public String authorizationSecret;
    }

    /** The host handle the loader is given; owner is the proxy it fills in. */
    public static class ProxyHostImpl implements app.game.launch.GameLoader.GameHost {
        public final ProxyFSTAPP owner;

        public ProxyHostImpl(ProxyFSTAPP owner) {
            this.owner = owner;
        }
    }
}
