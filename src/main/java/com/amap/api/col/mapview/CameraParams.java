/*
 * Mutable camera state read and written by CameraController, plus zoom limits its shown setters
 * leave untouched.
 */
package com.amap.api.col.mapview;

import com.amap.api.maps.model.LatLng;

public final class CameraParams {
    public LatLng position = new LatLng(39.90923, 116.397428, false);//北京
    public float zoomLevel = 10.0f;//缩放级别
    public float bearing = 0.0f;//方向
    public float tilt = 0.0f;//倾斜角
    public float maxZoom = 20.0f;//最大缩放级别
    public float minZoom = 3.0f;//最小缩放级别
}
