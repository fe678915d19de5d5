/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.maps.model;

import com.amap.api.col.mapview.OverlayTypes;

public final class MarkerOptions extends OverlayTypes.OverlayOptions {
    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public LatLng getPosition() { return position; }
    public BitmapDescriptor getIcon() { return icon; }

    @Override public String serialize() {
        StringBuilder sb = new StringBuilder("{\"type\":\"marker\"");
        if (position != null) sb.append(",\"position\":[").append(position.latitude).append(',').append(position.longitude).append(']');
        if (icon != null) sb.append(",\"icon\":\"").append(icon.getId()).append('"');
        return sb.append('}').toString();
    }
}
