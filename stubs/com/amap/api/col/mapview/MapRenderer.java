/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

import android.os.RemoteException;
import android.view.MotionEvent;

/** Draws the map and its overlays. */
public interface MapRenderer {
    boolean isReady();
    void refresh();
    void requestRender();
    OverlayTypes.Overlay hitTest(MotionEvent event);
    void updateOverlay(OverlayTypes.PointOverlay overlay) throws RemoteException;
}
