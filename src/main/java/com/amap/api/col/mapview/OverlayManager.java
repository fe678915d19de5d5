/*
 * Registers map overlays and drives redraws through a renderer set after construction. addOverlay
 * first requests the marker icon asset, serializes the options and publishes them on the event
 * bus. Marker options mentioning position or icon schedule a refresh, which posts refreshRunnable
 * to the UI thread only when the renderer is ready. The overlays map serves id lookups for point
 * updates and drawing, and removeOverlaysExcept prunes it while notifying the bus. setRenderer
 * must be called before hitTest.
 */
package com.amap.api.col.mapview;

import android.os.RemoteException;
import android.view.MotionEvent;

import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.FPoint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class OverlayManager {
    public final MapViewHost mapViewHost;
    public final AssetStore assetStore;
    public MapRenderer renderer;
    public int dirtyCount = 0;
    public final MapEventBus eventBus;
    public final Object lock = new Object();
    public HashMap<String, OverlayTypes.Overlay> overlays = new HashMap<>();
    /**
     * Rechecks the renderer on the UI thread because it may change between posting and running;
     * exceptions are printed so a failed refresh stays inside this task.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if(null != renderer && renderer.isReady()){
                    renderer.refresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public OverlayManager(MapViewHost mapViewHost, MapEventBus eventBus, AssetStore assetStore) {
        this.eventBus = eventBus;
        this.mapViewHost = mapViewHost;
        this.assetStore = assetStore;
    }

    public final void setRenderer(MapRenderer renderer) {
        this.renderer = renderer;
    }

    public final OverlayTypes.Overlay hitTest(MotionEvent motionEvent) {
        return this.renderer.hitTest(motionEvent);
    }

    public final void registerMarker(MarkerOptions markerOptions) {
        // 未设置图标时使用默认标记
        if (null == markerOptions.getIcon()) {
            assetStore.loadAsset("localhost_amap_bimap:default_marker");
            return;
        }
        assetStore.loadIcon(markerOptions.getIcon());
    }

    public final void prepareOverlay(OverlayTypes.OverlayOptions overlayOptions) {
        if (overlayOptions instanceof MarkerOptions) {
            MarkerOptions options = (MarkerOptions) overlayOptions;
            registerMarker(options);
        }
    }

    public final void addOverlay(String id, OverlayTypes.OverlayOptions options) {
        // Null id or options are ignored; preparation runs before serialize, so the icon load is
        // requested before the bus is told.
        if (id == null || options == null) {
            return;
        }
        prepareOverlay(options);
        String serializedOptions = options.serialize();
        if (options instanceof MarkerOptions) {
            // Only marker options go on to the position-or-icon check.
            onOptionsChanged(serializedOptions);
        }
        eventBus.addOverlay(id, serializedOptions);
    }

    public final MapViewHost getMapViewHost() {
        return mapViewHost;
    }

    public final OverlayTypes.Overlay getOverlay(String id) {
        return overlays.get(id);
    }

    public final void setOverlayPoint(String id, FPoint fPoint) {
        OverlayTypes.Overlay overlay = overlays.get(id);
        if (!(overlay instanceof OverlayTypes.PointOverlay)) {
            return;
        }
        ((OverlayTypes.PointOverlay) overlay).setPoint(fPoint);
    }

    /**
     * Returns false as soon as a whitelist entry contains id as a substring, so entry "marker_12"
     * protects "marker_1" and "12" too. A null whitelist protects nothing.
     */
    public static boolean isNotExcluded(String[] whitelist, String id) {
        if (whitelist == null) {
            return true;
        }
        for (String s : whitelist) {
            if (s != null && s.contains(id)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Two passes: the bus is notified over the intact key set, then entries are deleted through
     * the iterator, avoiding the ConcurrentModificationException a map remove inside the first
     * loop would throw.
     */
    public final synchronized void removeOverlaysExcept(String[] whitelist) {
        for (String id : overlays.keySet()) {
            if (isNotExcluded(whitelist, id)) {
                eventBus.removeOverlay(id);
            }
        }
        // 遍历HashMap的所有entry，移除不在白名单中的项
        Iterator<Map.Entry<String, OverlayTypes.Overlay>> iterator = overlays.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, OverlayTypes.Overlay> next = iterator.next();
            String key = next.getKey();
            if (isNotExcluded(whitelist, key)) {
                iterator.remove();
            }
        }
        requestRender();
    }

    public final void drawOverlay(String id) {
        OverlayTypes.Overlay overlay = overlays.get(id);
        // Missing ids, non-point overlays and a null renderer all leave the map unchanged.
        if (!(overlay instanceof OverlayTypes.PointOverlay)) {
            return;
        }
        OverlayTypes.PointOverlay pointOverlay = (OverlayTypes.PointOverlay) overlay;
        if (null != renderer) {
            try {
                renderer.updateOverlay(pointOverlay);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public final void onOptionsChanged(String key) {
        // 位置或图标变化时刷新
        if (key.contains("position") || key.contains("icon")) {
            scheduleRefresh();
        }
    }

    public final void scheduleRefresh() {
        // Does nothing until a renderer is set.
        if (null != renderer && renderer.isReady()) {
            mapViewHost.runOnUiThread(refreshRunnable);
        }
    }

    public final void requestRender() {
        if (null != renderer) {
            // Like scheduleRefresh, this is null-safe, but it does not post to the UI thread.
            renderer.requestRender();
        }
    }
}
