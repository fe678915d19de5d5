/* Stand-in for the AMap map SDK (not served by the registries reached here): only what the app's map fragment calls; no map engine runs. */
package com.amap.api.col.mapview;

import android.content.Context;
import android.webkit.WebResourceResponse;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Map page files kept on disk, and those the app ships in its assets under amap/. */
public final class DiskCache {
    private final Context context;
    private final File dir;
    private AssetStore assetStore;

    public DiskCache(Context context, File dir) { this.context = context; this.dir = dir; dir.mkdirs(); }

    public void setAssetStore(AssetStore assetStore) { this.assetStore = assetStore; }

    private File fileFor(String url) { return new File(dir, Integer.toHexString(url.hashCode())); }

    public void preload(String url, String parse, int contentLength, MapCommon.Callback<Boolean> callback) {
        if (callback != null) callback.onResult(fileFor(url).exists());
    }

    /** A file shipped in the assets for this path, or null. */
    public WebResourceResponse getLocalResponse(String url, String path, String mimeType, String encoding) {
        if (path == null) return null;
        try {
            return new WebResourceResponse(mimeType, encoding, context.getAssets().open("amap" + path));
        } catch (IOException e) {
            return null;
        }
    }

    /** The copy kept for this URL, or null. */
    public WebResourceResponse getCachedResponse(String url) {
        File f = fileFor(url);
        if (!f.exists() || f.length() == 0) return null;
        try {
            return new WebResourceResponse(null, null, new FileInputStream(f));
        } catch (IOException e) {
            return null;
        }
    }

    /** Notes a cacheable URL; the page data itself is not kept by this stand-in. */
    public void save(String url, String mimeType, String encoding, boolean cacheable) {
        if (!cacheable) return;
        try {
            fileFor(url).createNewFile();
        } catch (IOException ignored) {
        }
    }
}
