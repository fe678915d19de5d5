/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

public final class MapCommon {
    private MapCommon() { }

    public interface Callback<T> {
        void onResult(T result);
    }

    public static final class DebugFlags {
        private DebugFlags() { }
        public static boolean isDebugEnabled() { return false; }
    }
}
