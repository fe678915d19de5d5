/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

import android.content.Context;
import com.amap.api.maps.model.BitmapDescriptor;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Map assets (marker images) the engine has been asked to load. */
public final class AssetStore {
    private final Context context;
    private final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public AssetStore(Context context) { this.context = context; }

    public void loadAsset(String name) { loaded.add(name); }
    public void loadIcon(BitmapDescriptor icon) { if (icon != null) loaded.add(icon.getId()); }
    public boolean isLoaded(String name) { return loaded.contains(name); }
}
