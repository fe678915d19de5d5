/*
 * Process-wide static settings: the debug switch gating every DebugLogger call, a scale factor,
 * extra info, SDK tags and a shared engine.
 */
package com.amap.api.col.mapview;

public final class MapConfig {
    /**
     * Evaluated once when the class loads.
     */
    public static boolean debugEnabled = MapCommon.DebugFlags.isDebugEnabled();
    public static float scaleFactor = 0.9f;
    public static String extraInfo="";
    // SDK 版本信息
    public static final String sdkVersion = "AMAP_SDK_Android_Map_" + "1.3.2";
    public static final String sdkVersionTag = "AMAP_SDK_Android_Map_" + "1.3.2";

    /**
     * Volatile so a reference written on one thread is seen by others.
     */
    public volatile static EngineState engineInstance;
}
