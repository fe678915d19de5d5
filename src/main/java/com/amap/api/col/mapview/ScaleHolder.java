/*
 * Keeps one global scale value, 1.0 by default, behind unsynchronized static accessors.
 */
package com.amap.api.col.mapview;

public final class ScaleHolder {
    public static float scale = 1.0F;

    public static float getScale() {
        return scale;
    }

    public static void setScale(float scale) {
        ScaleHolder.scale = scale;
    }
}
