/*
 * Holds camera state in a CameraParams instance and turns it into a CameraPosition. updateCamera
 * writes latitude, longitude, zoom, tilt and bearing, then asks the OverlayManager to schedule a
 * refresh, which only runs when its renderer is ready. setCameraState alone changes the state
 * without any refresh.
 */
package com.amap.api.col.mapview;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;

public final class CameraController {
    public final MapViewHost mapView;
    public final CameraParams cameraParams;
    public VisibleRegion visibleRegion = null;
    public final OverlayManager overlayManager;

    public CameraController(MapViewHost mapView, OverlayManager overlayManager) {
        this.mapView = mapView;
        this.overlayManager = overlayManager;
        this.cameraParams = new CameraParams();
    }

    public final CameraParams getCameraParams() {
        return cameraParams;
    }

    public final void updateCamera(double latitude, double longitude, float zoom, float tilt, float bearing) {
        setCameraState(latitude, longitude, zoom, tilt, bearing);
        // 并触发刷新
        overlayManager.scheduleRefresh();
    }

    public final CameraPosition buildCameraPosition() {

        // Built from position, zoom level, tilt and bearing as they are at call time; minZoom and
        // maxZoom are not passed.
        return CameraPosition.builder()
                .target(cameraParams.position)
                .zoom(cameraParams.zoomLevel)
                .tilt(cameraParams.tilt)
                .bearing(cameraParams.bearing)
                .build();
    }

    public final void setCameraState(double latitude, double longitude, float zoom, float tilt, float bearing) {
        LatLng position = cameraParams.position;
        // Exact double comparison; a new LatLng is created only when a coordinate differs, so an
        // unchanged position keeps the same object.
        if (position.latitude != latitude || position.longitude != longitude) {
            cameraParams.position = new LatLng(latitude, longitude);
        }
        cameraParams.zoomLevel = zoom;
        cameraParams.tilt = tilt;
        cameraParams.bearing = bearing;
    }
}
